package com.ellavik.neiquan.spirit.util.recoder;

/**
 * Receives, on the main thread, each block the recorder reads: the bytes, the range used and the
 * block's loudness in decibels (about 20 for silence, 60 for speech).
 */
public interface RecordStreamListener {
    void recordOfByte(byte[] data, int start, int end, int db);
}
