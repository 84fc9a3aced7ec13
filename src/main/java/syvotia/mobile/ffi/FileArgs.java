/*
 * A closed set of file identifiers for the native core. The private constructor lets only the four
 * nested classes extend it, so a consumer can cover every case by type. Every field is final and
 * set once in a constructor. The descriptor forms keep the descriptor in a Java long, and the name
 * forms keep plain strings as given.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * How the app names a file to the native core: by an open descriptor, by a descriptor with its
 * names, by its full name, or by its directory and name. A descriptor is an unsigned 64-bit value;
 * the constructor marker that follows it is unused.
 */
public abstract class FileArgs {
    private FileArgs() {
    }

    public static final class FileDecriptor extends FileArgs {
        /**
         * An unsigned 64-bit value held in a signed long: a descriptor above 9223372036854775807
         * reads negative from Java, e.g. 18446744073709551615 reads as -1.
         */
        private final long fd;

        public FileDecriptor(long fd, DefaultConstructorMarker marker) {
            this.fd = fd;
        }

        public long getFd_s_VKNKU() {
            return fd;
        }
    }

    /**
     * Carries the full name and the short name beside the descriptor; both are stored as given,
     * with nothing here checking that they agree.
     */
    public static final class FileDecriptorWithFullFileName extends FileArgs {
        private final long fd;
        private final String fullFileName;
        private final String fileName;

        public FileDecriptorWithFullFileName(long fd, String fullFileName, String fileName, DefaultConstructorMarker marker) {
            this.fd = fd;
            this.fullFileName = fullFileName;
            this.fileName = fileName;
        }

        public long getFd_s_VKNKU() {
            return fd;
        }

        public String getFullFileName() {
            return fullFileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    public static final class FullFileName extends FileArgs {
        private final String fullFileName;

        public FullFileName(String fullFileName) {
            this.fullFileName = fullFileName;
        }

        public String getFullFileName() {
            return fullFileName;
        }
    }

    /**
     * The directory and the name are kept apart, and nothing here joins them into one path.
     */
    public static final class FileNameWithDir extends FileArgs {
        private final String dirPath;
        private final String fileName;

        public FileNameWithDir(String dirPath, String fileName) {
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
