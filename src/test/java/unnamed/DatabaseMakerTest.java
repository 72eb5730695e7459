/*
 * Checks that a text dictionary is built into a .jdic archive in the dictionary folder and reads
 * back correctly, and that a source without header lines is rejected while the earlier archive of
 * that name stays usable. make fills the static DatabaseMaker and AppState fields the build reads,
 * starts DbBuildTask and polls until both the progress status and the builder log report
 * completion.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DatabaseMakerTest {

    // Builds as OpenDatabaseListener starts it, and waits for the build thread to finish.
    private static void make(File source, File target) throws Exception {
        String path = source.getAbsolutePath();
        DatabaseMaker.fileName = source.getName();
        // The folder is the absolute path with the file name cut out, e.g.
        // /w/maker-src/animals.txt gives /w/maker-src/.
        DatabaseMaker.dbPath = path.replace(DatabaseMaker.fileName, "");
        AppState.dictionaryDir = target.getPath();
        target.mkdirs();
        // Any value other than "all done!", so the wait cannot pass on the status of an earlier
        // build.
        ProgressState.status = "status";
        new DbBuildTask("Making DB");
        assertTrue(TestKit.waitFor(new TestKit.Condition() {
            public boolean holds() {
                return "all done!".equals(ProgressState.status) && DatabaseBuilder.log.contains("ALL DONE!");
            }
        }));
    }

    @Test
    public void aTextFileBecomesADictionaryInTheDictionaryFolder() throws Exception {
        File source = new File("maker-src/animals.txt");
        source.getParentFile().mkdirs();
        // Mixes both separators, a Cyrillic headword, a one-letter word, leading spaces and an
        // empty definition.
        List lines = TestKit.dictionaryLines("animals", "cat|кошка", "dog\tсобака", "ёж|hedgehog", "a|one",
            "  bird|птица", "fish\t ");
        Files.write(source.toPath(), lines, StandardCharsets.UTF_8);

        make(source, new File("maker-dicts"));

        assertTrue(new File("maker-dicts/animals.jdic").exists());
        DictionaryLookup.setDictionary("animals", "maker-dicts");
        assertArrayEquals(new String[] {"animals", "Full animals", "Info animals", "8"}, DictionaryLookup.getDictInfo());
        // Definitions come back with one leading space, whichever separator the line used.
        assertEquals(" кошка", DictionaryLookup.find("cat"));
        assertEquals(" собака", DictionaryLookup.find("dog"));
        assertEquals(" hedgehog", DictionaryLookup.find("ёж"));
        assertEquals(" one", DictionaryLookup.find("a"));
        // The indented " bird" line is found under bird.
        assertEquals(" птица", DictionaryLookup.find("bird"));
    }

    @Test
    public void aFileWithoutHeaderLinesIsReportedAndReplacesNoDictionary() throws Exception {
        File folder = new File("bare-dicts");
        TestKit.build(folder, "bare", TestKit.dictionaryLines("bare", "cat|кошка"));
        // Same name again from lines without a header, so this build must fail.
        TestKit.build(folder, "bare", Arrays.asList("cat|Katze"));

        String log = DatabaseBuilder.log;
        assertTrue(log, log.contains("Cannot make Info File") && log.contains("Cannot make ZIP file"));
        assertFalse(log, log.contains("ALL DONE!"));
        DictionaryLookup.setDictionary("bare", folder.getPath());
        // The first archive still answers, so the failed build replaced nothing.
        assertEquals(" кошка", DictionaryLookup.find("cat"));
    }
}
