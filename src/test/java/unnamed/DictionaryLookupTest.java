/*
 * Exercises DictionaryLookup on freshly built archives: exact and prefix lookups over an index
 * larger than one block, prefix matching that keeps longer words, and that lookups release the
 * archive file. Each test builds its own folder with TestKit, selects it with setDictionary, then
 * calls find, which returns the definition, or findAll, which fills the static results list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DictionaryLookupTest {

    @Test
    public void everyWordOfIndexFilesOverOneBlockIsFound() throws Exception {
        File folder = new File("large-dicts");
        List entries = new ArrayList();
        // One index file of about 18 KB, Cyrillic so that its characters are two bytes long.
        for (int i = 0; i < 1000; i++) entries.add("ка" + i + "|слово " + i);
        TestKit.build(folder, "large", TestKit.dictionaryLines("large", (String[]) entries.toArray(new String[0])));

        DictionaryLookup.setDictionary("large", folder.getPath());
        for (int i = 0; i < 1000; i++) {
            // Every key is checked, so a word lying across a block boundary of the index would
            // fail, and the message names that word.
            assertEquals("ка" + i, " слово " + i, DictionaryLookup.find("ка" + i));
        }
        DictionaryLookup.findAll("ка");
        // The prefix "ка" matches every one of the 1000 words.
        assertEquals(1000, DictionaryLookup.results.size());
    }

    @Test
    public void prefixSearchFindsLongerWordsAfterAShorterOne() throws Exception {
        File folder = new File("prefix-dicts");
        TestKit.build(folder, "words", TestKit.dictionaryLines("words",
            "cat|a pet", "category|a class", "categories|classes"));

        DictionaryLookup.setDictionary("words", folder.getPath());
        DictionaryLookup.findAll("category");
        // "categories" does not start with "category" (i versus y), and "cat" is shorter, so only
        // one match.
        assertEquals(1, DictionaryLookup.results.size());
        assertTrue(((String) DictionaryLookup.results.get(0)).startsWith("category |1|"));
        DictionaryLookup.findAll("categ");
        // "categ" matches category and categories but not cat: 2.
        assertEquals(2, DictionaryLookup.results.size());
    }

    @Test
    public void lookupsLeaveNoArchiveOpen() throws Exception {
        File folder = new File("closed-dicts");
        TestKit.build(folder, "pets", TestKit.dictionaryLines("pets", "cat|кошка", "dog|собака"));

        DictionaryLookup.setDictionary("pets", folder.getPath());
        DictionaryLookup.getDictInfo();
        assertEquals(" кошка", DictionaryLookup.find("cat"));
        DictionaryLookup.findAll("do");
        assertEquals(1, DictionaryLookup.results.size());

        // The files this JVM holds open, as Linux lists them.
        File[] open = new File("/proc/self/fd").listFiles();
        // Each /proc/self/fd entry is a link to an open file; entries that vanish while being read
        // throw and are skipped.
        for (int i = 0; i < open.length; i++) {
            try {
                String target = Files.readSymbolicLink(open[i].toPath()).toString();
                assertFalse(target, target.contains("pets.jdic"));
            } catch (java.io.IOException gone) { }
        }
    }
}
