/*
 * Base for Swing actions that keep their properties in a private hashtable, seeded with the given
 * name as default value, name and short description.
 */
package unnamed;

import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;

public abstract class StoredAction extends AbstractAction {

    private Hashtable values = new Hashtable();

    public StoredAction(String name) {
        values.put(Action.DEFAULT, name);
        values.put(Action.NAME, name);
        values.put(Action.SHORT_DESCRIPTION, name);
    }

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }
}
