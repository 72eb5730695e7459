package unnamed;

import java.io.File;
import java.util.Arrays;

/**
 * Shown at start while every .jdic file of the dictionary folder is loaded, in name order.
 */
final class BootWaitDialog extends SearchWaitDialog {

    BootWaitDialog(MainFrame frame, String message) {
        super(frame, message);
    }

    /**
     * Runs inside the superclass constructor while the note is shown; each per-dictionary list
     * gets one entry per .jdic file.
     */
    final void work(MainFrame frame) {
        String[] files = new File(AppState.dictionaryDir).list();
        // A missing folder holds no dictionaries.
        if (files == null) files = new String[0];
        // Sorted, so every per-dictionary list, and so each index into them, follows name order.
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            if (!files[i].endsWith(".jdic")) continue;
            // e.g. "enru.jdic" gives "enru".
            String name = files[i].substring(0, files[i].length() - ".jdic".length());
            DictionaryLookup.setDictionary(name, AppState.dictionaryDir);
            // Short name, full name, info and number of entries.
            String[] info = DictionaryLookup.getDictInfo();
            AppState.dictionaryNames.add(name);
            AppState.shortNames.add(info[0]);
            AppState.fullNames.add(info[1]);
            AppState.infos.add(info[2]);
            AppState.wordCounts.add(info[3]);
            AppState.welcomeSuffix += "<br>" + info[1];
        }
        // Sized after the loop, so there is one flag per loaded dictionary.
        AppState.activeDictionaries = new boolean[AppState.dictionaryNames.size()];
    }
}
