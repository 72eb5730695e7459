/*
 * Handles clicks on links in the HTML article pane. The link's description is decoded into
 * AppState.word and named in the status bar. A non-empty word gets its results built and timed,
 * and the third tab is then selected.
 */
package unnamed;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkHandler implements HyperlinkListener {
    private MainFrame frame;
    
    HyperlinkHandler(MainFrame frm) {
        frame = frm;
    }
    
    public final void hyperlinkUpdate (HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            String link = e.getDescription();
            AppState.word = LinkDecoder.decode(link);
            AppState.statusText = Messages.get("message.selected")+"  '"+AppState.word+"'";
            frame.statusLabel.setText(AppState.statusText);
            
            // An empty decoded word skips the lookup, but the results tab is still selected below.
            if (AppState.word.length()>0) {
                frame.timeSpan.start = System.currentTimeMillis();

                // In substring mode, resetSearch first switches back to exact match and clears the
                // earlier found words and lists.
                if (AppState.substringMode) frame.resetSearch();
         
                frame.resultsPane.showResults();
          
                frame.timeSpan.end = System.currentTimeMillis();
                AppState.statusText = Messages.get("message.dbtime") + "= " +
                                      Long.toString(frame.timeSpan.duration())+" ms";
                frame.statusLabel.setText(AppState.statusText);
            }
            frame.tabbedPane.setSelectedIndex(2);
        }
    } 
}
