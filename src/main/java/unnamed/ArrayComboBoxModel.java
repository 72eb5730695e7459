/*
 * Backs a combo box with the alphabets array of a MainWindow, keeping only the chosen string as
 * its own state. Setting a selection tells every registered listener that the contents changed.
 */
package unnamed;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Reads window.alphabets on every call, so changes to the array appear on the next query.
 */
final class ArrayComboBoxModel implements ComboBoxModel 
{
	/**
	 * Held apart from the array, so it can name a string that alphabets no longer holds.
	 */
	private String selectedItem;
	private final Vector listeners;
    private MainWindow window;
    
    public ArrayComboBoxModel(MainWindow window) 
    {
    	this.window = window;    
        listeners = new Vector();
        // Needs at least one alphabet, or this throws.
        selectedItem = window.alphabets[0];
    }

    public final void addListDataListener(ListDataListener listdatalistener)
    {
        listeners.addElement(listdatalistener);
    }

    public final Object getElementAt(int i)
    {
        return window.alphabets[i];
    }

    public final Object getSelectedItem()
    {
        return selectedItem;
    }

    public final int getSize()
    {
        return window.alphabets.length;
    }

    public final void removeListDataListener(ListDataListener listdatalistener)
    {
        listeners.removeElement(listdatalistener);
    }

    public final void setSelectedItem(Object obj)
    {
        // The cast throws ClassCastException for a non-String value, before any listener is told.
        selectedItem = (String)obj;
        // A new event is built for each listener, always with this model as the source.
        for(int i = 0; i < listeners.size(); i++)
        {
            ((ListDataListener)listeners.elementAt(i)).contentsChanged(new ListDataEvent(this, 0, 0, window.alphabets.length));
        }
    }
}
