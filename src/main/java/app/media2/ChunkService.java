/*
 * Declares a chunk service: two calls return a Task for a chunk's stream or a session's stream,
 * and the others report chunk or session failures, finish or clear sessions, or remove chunks.
 */
package app.media2;

import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Map;

public interface ChunkService {
    void onChunkFailed(int sessionId, String packName, String sliceId, int chunkNumber);

    void onSessionFailed(int sessionId, String packName);

    void finishSession(int sessionId);

    void removeChunks(List<String> list);

    Task getChunkStream(int sessionId, String packName, String sliceId, int chunkNumber);

    Task getSessionStream(Map<String, Long> map);

    void clearSessions();
}
