/*
 * Reads ZIP entries one after another from a plain stream: getNextEntry reads the fixed 30-byte
 * local header, then the rest of the header whose length zipReader reports, appending each piece
 * to zipReader and parsing an entry from it. The entry's size becomes remaining, and read returns
 * at most that many bytes, so callers see only the current entry's data. A short read sets eof,
 * after which no more entries or data come back.
 */
package app.media2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
    /**
     * Header scratch space, doubled when a header's variable part is larger.
     */
    public byte[] buffer = new byte[4096];
    public long remaining;
    public boolean entryEnded = false;
    public boolean eof = false;
    public final ZipHeaderReader zipReader = new ZipHeaderReader();

    public ZipEntryInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    public final ZipEntryInfo getNextEntry() throws IOException {
        // Skip whatever is left of the current entry's data
        if (remaining > 0) {
            byte[] bytes;
            do {
                bytes = buffer;
            } while (read(bytes, 0, bytes.length) != -1);
        }
        // After end of data or the end-of-entries entry, every call returns a placeholder entry
        // with size -1.
        if (eof || entryEnded) {
            return new ZipEntryInfo(null, -1L, -1, false, false, null);
        }
        if (!readHeader(30)) {
            eof = true;
            return zipReader.parseEntry();
        }
        ZipEntryInfo readEntry0 = zipReader.parseEntry();
        if (readEntry0.endOfEntries) {
            entryEnded = true;
            return readEntry0;
        }
        // 4294967295 is the largest unsigned 32-bit size and is rejected with ExtractionException.
        if (readEntry0.size == 4294967295L) {
            throw new ExtractionException("Files bigger than 4GiB are not supported.");
        }
        int headerLength = zipReader.headerSize - 30;
        long j = (long) headerLength;
        // Doubling from 4096, a 5000-byte variable part grows the buffer to 8192.
        if (j > ((long) buffer.length)) {
            int newBufferLength = buffer.length;
            do {
                newBufferLength += newBufferLength;
            } while (((long) newBufferLength) < j);
            buffer = Arrays.copyOf(buffer, newBufferLength);
        }
        if (!readHeader(headerLength)) {
            eof = true;
            return zipReader.parseEntry();
        }
        readEntry0 = zipReader.parseEntry();
        // read draws on remaining, so entry data is readable only after this call.
        remaining = readEntry0.size;
        return readEntry0;
    }

    public final boolean readHeader(int byteCount) throws IOException {
        int actualRead = 0;
        // Reads repeat until the header is complete. On failure, the partial bytes still go to the
        // parser.
        while (actualRead < byteCount) {
            int count = readRaw(buffer, actualRead, byteCount - actualRead);
            if (count == 0) {
                zipReader.append(buffer, 0, actualRead);
                return false;
            }
            actualRead += count;
        }
        zipReader.append(buffer, 0, byteCount);
        return true;
    }

    public final int readRaw(byte[] byteBuffer, int offset, int byteCount) throws IOException {
        // End of stream (-1) becomes 0, so readHeader treats it like an empty read and stops.
        return Math.max(0, super.read(byteBuffer, offset, byteCount));
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (remaining <= 0 || eof) {
            return -1;
        }
        // Length is capped at remaining so a read never runs into the next header.
        int count = Math.max(0, super.read(bytes, offset, (int) Math.min(remaining, length)));
        remaining -= (long) count;
        // A zero-byte read marks eof and returns 0 once; the next call returns -1, which also ends
        // the skip loop in getNextEntry. A caller passing length 0 triggers this too.
        if (count == 0) {
            eof = true;
            return 0;
        }
        return count;
    }
}
