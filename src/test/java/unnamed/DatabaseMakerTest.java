package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
        DatabaseMaker.dbPath = path.replace(DatabaseMaker.fileName, "");
        AppState.dictionaryDir = target.getPath();
        target.mkdirs();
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
        List lines = TestKit.dictionaryLines("animals", "cat|кошка", "dog\tсобака", "ёж|hedgehog", "a|one");
        Files.write(source.toPath(), lines, StandardCharsets.UTF_8);

        make(source, new File("maker-dicts"));

        assertTrue(new File("maker-dicts/animals.jdic").exists());
        DictionaryLookup.setDictionary("animals", "maker-dicts");
        assertArrayEquals(new String[] {"animals", "Full animals", "Info animals", "7"}, DictionaryLookup.getDictInfo());
        assertEquals(" кошка", DictionaryLookup.find("cat"));
        assertEquals(" собака", DictionaryLookup.find("dog"));
        assertEquals(" hedgehog", DictionaryLookup.find("ёж"));
        assertEquals(" one", DictionaryLookup.find("a"));
    }

    @Test
    public void aFileWithoutHeaderLinesIsReportedInTheLog() throws Exception {
        File source = new File("maker-src/bare.txt");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), Arrays.asList("cat|кошка"), StandardCharsets.UTF_8);

        make(source, new File("maker-dicts"));

        assertTrue(DatabaseBuilder.log, DatabaseBuilder.log.contains("Cannot make Info File"));
    }
}
