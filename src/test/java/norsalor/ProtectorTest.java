/*
 * Drives the whole plug-in through the stub Server's main once per scenario. check rewrites
 * config.yml, pipes console lines in, captures every printed line and matches fragments in order,
 * and read returns a file the plug-in wrote.
 */
package norsalor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

// Each test runs the stand-in server on a config.yml and console lines, and finds the expected output in order.
public class ProtectorTest {
    static final File DIR = new File("plugins/Protector");

    static String check(String config, String lines, String... expected) throws Exception {
        DIR.mkdirs();
        // Empties the folder so an earlier run's config and logs can't leak in.
        for (File f : DIR.listFiles()) f.delete();
        Files.write(new File(DIR, "config.yml").toPath(), config.getBytes());
        PrintStream stdout = System.out, stderr = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Commas become line breaks, so "join Bo,say Bo hi" is two console lines.
        System.setIn(new ByteArrayInputStream(lines.replace(",", "\n").getBytes()));
        System.setOut(new PrintStream(out));
        // Set after setOut, so printed stack traces land in the captured buffer too.
        System.setErr(System.out);
        Server.main(null);
        System.setOut(stdout);
        System.setErr(stderr);
        assertFalse(out.toString(), out.toString().contains("Exception"));
        int at = 0;
        // Each search starts one past the previous hit: in "abab", the fragments "b" and "b" match
        // at 1 and 3, so order matters.
        for (String e : expected) assertTrue(out + " lacks " + e, (at = out.toString().indexOf(e, at) + 1) > 0);
        return out.toString();
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(DIR, file).toPath()));
    }

    @Test
    public void enableWritesDefaults() throws Exception {
        check("", "", "Enabled", "OpPlayers]: ExampleAdmin\n[console] [Protector]: Disabled");
        // Splitting at each newline followed by a capital gives 19 pieces, so 18 lines after the
        // first start with a capital letter.
        assertTrue(read("config.yml").split("\n[A-Z]").length == 19 && read("config.yml").contains("ExampleAdmin:\n    Code: DeleteThisForYourOwnSafety"));
        check("OpPlayersSecure: false\nIpAccountProtection: false", "", "secure is disabled", "protection is disabled");
    }

    @Test
    public void opListGivesAndTakesOp() throws Exception {
        // Listed Bo gains op, unlisted Cy loses it, and Al, listed and op, must see no "lost"
        // line.
        assertFalse(check("OpPlayers: [Bo, Al]", "op Al,op Cy,join Al,join Bo,join Cy,quit Al", "Bo got", "Cy lost", "Al disconnected").contains("Al lost"));
        check("OpPlayers: []", "op Cy,join Cy,say Cy /protector", "[Cy] You are not allowed");
    }

    @Test
    public void adminCodeHoldsPlayerUntilLogin() throws Exception {
        String c = "cancelled", login = ",say Al /admincode login 1";
        // Until login, Al stays at 0 0 0 and the listed actions are cancelled; after it, the move
        // reaches 1 2 3, and the output splits into 3 pieces at "Please".
        assertEquals(3, check("AdminCodesProtection: true\nOpPlayers: [Al]\nPlayersWithAdminCode: [Al]\nAdminCodes: {Al: {Code: 1}}", "/admincode login 1,join Al,tick 81,move Al 1 2 3,"
                + "tp Al 1 2 3,break Al,drop Al,hurt Al,hurt Al Bo,say Al hi,say Al /pl,say Al /admincode" + login + ",tick 99,move Al 1 2 3" + login
                + ",quit Al,join Al,say Al /admincode login 2", "0 0 0", c, "0 0 0", c, c, c, c, c, c, "login <code>", "authorized", "1 2 3", "already",
                "[Al kicked] Wrong").split("Please").length);
    }

    @Test
    public void listedCommandsAreBlocked() throws Exception {
        // /OP is cancelled whatever its case, and /PV only while Bo is airborne; after landing,
        // /pv reaches dispatch as an unknown command.
        check("", "join Bo,say Bo /OP Bo,say Bo /spawn,fly Bo,say Bo /PV 1,land Bo,say Bo /pv 1", "command\ncancelled\n[Bo] Unknown", "air\ncancelled\n[Bo] Unknown");
    }

    @Test
    public void addressAccountKicksOtherAddresses() throws Exception {
        check("IpProtectedPlayers: {Eve: 10.0.0.1}", "join Eve 10.0.0.2,join Eve 10.0.0.1,say Eve hi,join Bo,say Bo hi", "[Eve kicked] Nice", "<Eve> hi\n<Bo> hi");
    }

    @Test
    public void protectionsOffLetAllThrough() throws Exception {
        check("CommandsProtection: false\nAntiPlayerVaultsDupe: false\nIpAccountProtection: false\nIpProtectedPlayers: {Bo: 10.0.0.1}",
                "join Bo,fly Bo,say Bo /op,say Bo /pv", "disabled\n[Bo] Unknown command\n[Bo] Unknown");
    }

    @Test
    public void logsAppendOneLineAnAction() throws Exception {
        check("", "join Bo 10.0.0.9,say Bo hi,say Bo /op x");
        String log = read("chatlogs.txt") + read("commandlogs.txt") + read("addresslogs.txt") + read("uuidlogs.txt");
        String s = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] Bo: ";
        // Each file holds one timestamped line, and 36 hex digits and dashes form the UUID.
        assertTrue(log.matches(s + "hi\n" + s + "/op x\n" + s + "10.0.0.9\n" + s + "[0-9a-f-]{36}\n"));
    }

    @Test
    public void reloadKicksAdminCodePlayers() throws Exception {
        // Only ExampleAdmin is kicked, so that name is in PlayersWithAdminCode after enable.
        check("AdminCodesProtection: true", "join Bo,join ExampleAdmin,/protector reload", "OP\n[ExampleAdmin kicked] You have been kicked because of reload", "Reloaded");
    }

    @Test
    public void protectorCompletesAndRefusesWithoutPermission() throws Exception {
        check("", "join Bo,tab Bo /protector re,tab Bo /protector x,say Bo /protector,/protector", "[reload]\n[]\n[Bo] You are not allowed", "/protector [reload]");
    }
}
