/*
 * One shared recorder moves through the Status states. createDefaultAudio sets READY, and
 * startRecord sets START and launches a writer thread. pauseRecord, or the writer's own error
 * path, sets PAUSE, and stopRecord or release return it to NO_READY. The writer loops only while
 * status is START, so other threads stop it by changing status, and halt joins it so each part is
 * complete before merging or deleting. Listener callbacks are posted to the main thread, each with
 * its own copy of the block.
 */
package com.ellavik.neiquan.spirit.util.recoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM. createDefaultAudio names the take, each
 * start (or resume after a pause) writes one PCM part listed in MyApplication's pcmfileList, and
 * stopRecord joins the parts into wav/&lt;name&gt;.wav, added to wavFileList.
 */
public class AudioRecorder {
    /**
     * These must agree with what stopRecord passes to the WAV merge: 16000 Hz and 1 channel.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecorder audioRecorder;

    public enum Status {
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE
    }

    /**
     * Volatile because the writer thread reads it in its loop while the calling thread changes it.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    /**
     * Size in bytes of each read, the platform's minimum buffer for this format.
     */
    private int bufferSize;
    private String fileName;
    private Thread writer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AudioRecorder() {
    }

    /**
     * Synchronized so two threads asking at once still get the same instance.
     */
    public static synchronized AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public Status getStatus() {
        return status;
    }

    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * Starts or resumes. listener may be null.
     */
    public void startRecord(final RecordStreamListener listener) {
        // Starting needs READY or PAUSE; NO_READY and START throw.
        if (status == Status.STATUS_NO_READY) {
            throw new IllegalStateException("录音尚未初始化");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        List<String> parts = MyApplication.getIntance().pcmfileList;
        // Parts are numbered by the list's size. With an empty list, the take "a" first writes
        // a_0.pcm, and a resume after one pause writes a_1.pcm.
        final String pcmPath = FileUtils.getPcmFileAbsolutePath(fileName + "_" + parts.size());
        audioRecord.startRecording();
        parts.add(pcmPath);
        // Status must be START before the thread runs, or its loop would end at once.
        status = Status.STATUS_START;
        writer = new Thread() {
            @Override
            public void run() {
                writeData(pcmPath, listener);
            }
        };
        writer.start();
    }

    private void writeData(String pcmPath, final RecordStreamListener listener) {
        final byte[] data = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(pcmPath)) {
            // Runs until another thread changes status. A read of zero, or a negative error code,
            // is skipped instead of written.
            while (status == Status.STATUS_START) {
                final int read = audioRecord.read(data, 0, bufferSize);
                if (read <= 0) {
                    continue;
                }
                out.write(data, 0, read);
                if (listener != null) {
                    // Copied because the next read refills data before the posted callback runs on
                    // the main thread.
                    final byte[] block = Arrays.copyOf(data, read);
                    final int db = decibel(block, read);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.recordOfByte(block, 0, read, db);
                        }
                    });
                }
            }
        } catch (IOException e) {
            LogUtil.i("recorder: " + e.getMessage());
            // A part that could not be created is left out of the merge; a part cut short keeps
            // what it holds.
            if (!new File(pcmPath).exists()) {
                MyApplication.getIntance().pcmfileList.remove(pcmPath);
            }
            // On a write failure the writer stops the microphone itself and moves to PAUSE, so a
            // later startRecord resumes with a new part.
            audioRecord.stop();
            status = Status.STATUS_PAUSE;
        }
    }

    /**
     * 10 * log10 of the mean square of the 16-bit samples.
     */
    private static int decibel(byte[] data, int length) {
        double sum = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            // Samples are little-endian: the low byte is masked to 0..255 and the high byte keeps
            // its sign, so bytes 0x00, 0x80 give -32768.
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += sample * sample;
        }
        // Divides by the sample count, at least 1. A mean of 1 or less gives 0; a mean square of
        // 1,000,000 gives 60.
        double mean = sum / Math.max(1, length / 2);
        return mean > 1 ? (int) (10 * Math.log10(mean)) : 0;
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        halt();
        status = Status.STATUS_PAUSE;
    }

    /**
     * Ends the take and makes its WAV file. Does nothing when no take was created.
     */
    public void stopRecord(Context context) {
        if (status == Status.STATUS_NO_READY) {
            return;
        }
        // Halting first ensures the last part is fully written before the merge reads it.
        halt();
        List<String> parts = MyApplication.getIntance().pcmfileList;
        if (!parts.isEmpty()) {
            String wavPath = FileUtils.getWavFileAbsolutePath(fileName);
            // The WAV path is listed only when the merge succeeds, but the parts are deleted and
            // the list cleared in both cases.
            if (FileUtils.mergePcmFilesToWavFile(parts, wavPath, SAMPLE_RATE, 1)) {
                MyApplication.getIntance().wavFileList.add(wavPath);
            }
            deleteParts(parts);
        }
        free();
    }

    /**
     * Ends the take without making a WAV file.
     */
    public void release(Context context) {
        if (status == Status.STATUS_NO_READY) {
            return;
        }
        halt();
        deleteParts(MyApplication.getIntance().pcmfileList);
        free();
    }

    /**
     * Stops the microphone and waits until the writing thread has flushed its part.
     */
    private void halt() {
        // Only a running take has a writer to stop. Setting PAUSE ends the loop, stop ends the
        // blocking read, and join waits until the part's stream is closed.
        if (status == Status.STATUS_START) {
            status = Status.STATUS_PAUSE;
            audioRecord.stop();
            try {
                writer.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of losing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void deleteParts(List<String> parts) {
        for (String path : parts) {
            new File(path).delete();
        }
        parts.clear();
    }

    private void free() {
        // A released AudioRecord cannot record again, so a new take needs createDefaultAudio.
        audioRecord.release();
        audioRecord = null;
        fileName = null;
        status = Status.STATUS_NO_READY;
    }
}
