/*
 * Opens one chunk's data synchronously: it asks the service reached through serviceProvider for
 * the chunk's Task, blocks until that Task completes, and wraps the resulting ParcelFileDescriptor
 * in an input stream. Every failure becomes an ExtractionException carrying the session id and,
 * where the message names them, the chunk's coordinates.
 */
package app.media2;

import android.os.ParcelFileDescriptor;

import com.google.android.play.core.internal.ck;
import com.google.android.play.core.tasks.Tasks;
import com.google.android.play.core.tasks.Task;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {
    public final ck<ChunkService> serviceProvider;

    public ChunkStreamOpener(ck<ChunkService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public final InputStream openChunk(int sessionId, String packName, String sliceId, int chunkNumber) {
        Task future = this.serviceProvider.a().getChunkStream(sessionId, packName, sliceId, chunkNumber);
        try {
            // Blocks the calling thread until the Task finishes; a failed Task surfaces as
            // ExecutionException and an interrupted wait as InterruptedException, each rethrown
            // below.
            ParcelFileDescriptor pfd = (ParcelFileDescriptor) Tasks.await(future);
            if (pfd != null && pfd.getFileDescriptor() != null) {
                // The returned stream closes the descriptor when it is closed, so the caller must
                // close the stream to release it.
                return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
            }
            throw new ExtractionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
        } catch (ExecutionException e) {
            throw new ExtractionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);
        } catch (InterruptedException e2) {
            throw new ExtractionException("Extractor was interrupted while waiting for chunk file.", e2, sessionId);
        }
    }
}
