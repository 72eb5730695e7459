/*
 * Passes text insertions and removals in a Swing document on to ListenerHub.touch; attribute-only
 * changes are ignored.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentActivityListener implements DocumentListener {

	public final void changedUpdate(DocumentEvent e) {
	}

	public final void insertUpdate(DocumentEvent e) {
		ListenerHub.touch();
	}

	public final void removeUpdate(DocumentEvent e) {
		ListenerHub.touch();
	}
}
