/*
 * Calls each public Db_serviceKt function once and checks its exact result against three fixtures
 * that are remade in a fresh temporary folder before every test: a 12-byte file reported as KDBX,
 * a 5-byte text file reported as not KDBX, and a path that is never created. Some functions answer
 * with ApiResponse values and others with raw JSON strings. Both describe a file by name, byte
 * count and kdbx flag, or carry an error that names the path. Descriptor arguments come from
 * descriptorOf, which reads /proc/self/fd, so those tests need Linux and must hold the file open
 * during the call.
 */
package syvotia.mobile.ffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each public function of Db_serviceKt against the native stand-in. */
public class DbServiceFunctionsTest {
    /**
     * Describes the 12-byte file when it is reached by a name; when it is reached by descriptor
     * alone, the name is null instead (see the checksum test).
     */
    private static final String KDBX_JSON = "{\"name\": \"db.kdbx\", \"bytes\": 12, \"kdbx\": true}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File kdbx;
    private File plain;
    /**
     * Built inside the folder but never created, so calls on it fail with "no such file: "
     * followed by this exact path.
     */
    private String missing;

    @Before
    public void makeFiles() throws IOException {
        kdbx = folder.newFile("db.kdbx");
        // Twelve bytes, so "bytes" is 12, with content that the functions under test report as
        // KDBX.
        Files.write(kdbx.toPath(), new byte[] {3, (byte) 0xD9, (byte) 0xA2, (byte) 0x9A, 0x67, (byte) 0xFB, 0x4B, (byte) 0xB5, 1, 2, 3, 4});
        plain = folder.newFile("notes.txt");
        Files.write(plain.toPath(), "hello".getBytes());
        missing = new File(folder.getRoot(), "gone.kdbx").getPath();
    }

    /** The number of the descriptor that this process holds open on the file. */
    private static long descriptorOf(File file) throws IOException {
        // toRealPath resolves links, so the path can equal the absolute targets of the
        // /proc/self/fd links.
        Path target = file.toPath().toRealPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                // The first matching descriptor in directory order wins, so a file that is open
                // twice may give either number.
                if (Files.isSymbolicLink(fd) && Files.readSymbolicLink(fd).equals(target)) {
                    return Long.parseLong(fd.getFileName().toString());
                }
            }
        }
        throw new AssertionError("no descriptor for " + file);
    }

    @Test
    public void readKdbxOpensTheFullFileName() {
        assertEquals(new ApiResponse.Success(KDBX_JSON), Db_serviceKt.readKdbx(new FileArgs.FullFileName(kdbx.getPath()), "{}"));
    }

    @Test
    public void saveKdbxOpensDirectoryAndName() {
        assertEquals(new ApiResponse.Success(KDBX_JSON), Db_serviceKt.saveKdbx(new FileArgs.FileNameWithDir(folder.getRoot().getPath(), "db.kdbx"), true));
    }

    @Test
    public void createTempKdbxFailsOnAFileThatIsNotKdbx() {
        assertEquals(new ApiResponse.Failure("not KDBX: " + plain.getPath()), Db_serviceKt.createTempKdbx(new FileArgs.FullFileName(plain.getPath()), "{}"));
    }

    @Test
    public void verifyDbFileChecksumReadsAnOpenDescriptor() throws IOException {
        // Keeps the file open so descriptorOf finds a descriptor; the call passes only that
        // number, which is why the name comes back null.
        try (RandomAccessFile open = new RandomAccessFile(kdbx, "r")) {
            ApiResponse response = Db_serviceKt.verifyDbFileChecksum(new FileArgs.FileDecriptor(descriptorOf(kdbx), null));
            assertEquals(new ApiResponse.Success("{\"name\": null, \"bytes\": 12, \"kdbx\": true}"), response);
            // The stream shares this descriptor, so a position still at 0 shows that the call left
            // the descriptor's offset alone.
            assertEquals(0, open.getFilePointer());
        }
    }

    @Test
    public void writeToBackupOnErrorFailsOnAMissingFile() {
        assertEquals(new ApiResponse.Failure("no such file: " + missing), Db_serviceKt.writeToBackupOnError(missing));
    }

    @Test
    public void ensureDbWritableNeedsAKdbxFile() {
        // One function, three outcomes: the KDBX file succeeds, the missing path fails on
        // existence, and the text file fails as not KDBX.
        assertEquals(new ApiResponse.Success(KDBX_JSON), Db_serviceKt.ensureDbWritable(kdbx.getPath()));
        assertEquals(new ApiResponse.Failure("no such file: " + missing), Db_serviceKt.ensureDbWritable(missing));
        assertEquals(new ApiResponse.Failure("not KDBX: " + plain.getPath()), Db_serviceKt.ensureDbWritable(plain.getPath()));
    }

    @Test
    public void invokeCommandEchoesAnUnknownCommand() {
        // An unknown command is echoed back: the args string is escaped inside the JSON, and its
        // non-ASCII character stays unescaped.
        assertEquals("{\"ok\": {\"command\": \"sort_entries\", \"args\": \"{\\\"by\\\": \\\"t\u00eetle\\\"}\"}}",
                Db_serviceKt.invokeCommand("sort_entries", "{\"by\": \"t\u00eetle\"}"));
    }

    @Test
    public void extractFileProviderDescribesTheNamedFile() {
        assertEquals("{\"name\": \"notes.txt\", \"bytes\": 5, \"kdbx\": false}", Db_serviceKt.extractFileProvider(plain.getPath()));
    }

    @Test
    public void copyPickedKeyFileNamesTheDescriptorsFile() throws IOException {
        try (RandomAccessFile ignored = new RandomAccessFile(plain, "r")) {
            // The name in the result is the args' "key.keyx", not the file's own name, and the URI
            // does not appear; the size comes from the descriptor's file.
            FileArgs args = new FileArgs.FileDecriptorWithFullFileName(descriptorOf(plain), "content://picked/1", "key.keyx", null);
            assertEquals("{\"name\": \"key.keyx\", \"bytes\": 5, \"kdbx\": false}", Db_serviceKt.copyPickedKeyFile(args));
        }
    }

    @Test
    public void handlePickedFileReportsAMissingFile() {
        // This function reports errors as a JSON object with an "error" field rather than as
        // ApiResponse.Failure.
        assertEquals("{\"error\": \"no such file: " + missing + "\"}", Db_serviceKt.handlePickedFile(new FileArgs.FullFileName(missing), "{}"));
    }

    @Test
    public void uploadAttachmentDescribesTheFile() {
        assertEquals("{\"name\": \"notes.txt\", \"bytes\": 5, \"kdbx\": false}",
                Db_serviceKt.uploadAttachment(new FileArgs.FileNameWithDir(folder.getRoot().getPath(), "notes.txt"), "{}"));
    }

    @Test
    public void addCustomIconFromFileDescribesTheFile() {
        assertEquals(KDBX_JSON, Db_serviceKt.addCustomIconFromFile(new FileArgs.FullFileName(kdbx.getPath()), "{}"));
    }

    @Test
    public void dbServiceEnableLoggingSucceeds() {
        Db_serviceKt.dbServiceEnableLogging();
        assertEquals(new ApiResponse.Success(KDBX_JSON), Db_serviceKt.readKdbx(new FileArgs.FullFileName(kdbx.getPath()), "{}"));
    }

    @Test
    public void initializeRegistersTheServicesThatCommandsReach() {
        // A second registration replaces the first: commands reach only the second set, and the
        // first records nothing.
        TestServices first = TestServices.register();
        TestServices second = TestServices.register();
        assertEquals("{\"ok\": \"/home\"}", Db_serviceKt.invokeCommand("app_home_dir", ""));
        assertEquals("{\"ok\": null}", Db_serviceKt.invokeCommand("db_closed", "db-1"));
        assertTrue(first.calls.isEmpty());
        assertEquals(java.util.List.of("appHomeDir", "dbClosed db-1"), second.calls);
    }
}
