/*
 * Holds a set of names in memory that callers add to, remove from and query; a name added twice is
 * kept once.
 */
package more;

import java.util.HashSet;

public class Api {

    private HashSet<String> list = new HashSet<>();

    public void addInList(String name){
        list.add(name);
    }
    public void removeInList(String name){
        list.remove(name);
    }
    public boolean isInList(String name){
        return list.contains(name);
    }
}
