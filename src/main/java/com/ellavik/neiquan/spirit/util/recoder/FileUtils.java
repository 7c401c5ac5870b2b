package com.ellavik.neiquan.spirit.util.recoder;

import com.ellavik.neiquan.spirit.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractList;
import java.util.List;

/**
 * Where the recorder keeps its files, and the PCM to WAV step. Raw takes go to pcm/, finished
 * recordings to wav/, both under the app's cache folder.
 */
public class FileUtils {

    public static String getPcmFileAbsolutePath(String fileName) {
        return new File(dir("pcm"), fileName + ".pcm").getAbsolutePath();
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return new File(dir("wav"), fileName + ".wav").getAbsolutePath();
    }

    private static File dir(String name) {
        File dir = new File(MyApplication.appPath, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The finished recordings of the running take, as files over MyApplication's wavFileList, so
     * clearing either clears both.
     */
    public static List<File> getWavFiles() {
        final List<String> paths = MyApplication.getIntance().wavFileList;
        return new AbstractList<File>() {
            @Override
            public File get(int index) {
                return new File(paths.get(index));
            }

            @Override
            public int size() {
                return paths.size();
            }

            @Override
            public File remove(int index) {
                return new File(paths.remove(index));
            }
        };
    }

    /**
     * Joins the PCM files in order into one WAV file (16-bit PCM with the given rate and channel
     * count). Returns false if a file can't be read or written.
     */
    public static boolean mergePcmFilesToWavFile(List<String> pcmPaths, String wavPath, int sampleRate, int channels) {
        long dataLength = 0;
        for (String path : pcmPaths) {
            dataLength += new File(path).length();
        }
        try (OutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(dataLength, sampleRate, channels));
            byte[] buffer = new byte[8192];
            for (String path : pcmPaths) {
                try (InputStream in = new FileInputStream(path)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The 44-byte RIFF/WAVE header for dataLength bytes of 16-bit PCM.
     */
    private static byte[] wavHeader(long dataLength, int sampleRate, int channels) {
        int byteRate = sampleRate * channels * 2;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        putInt(h, 4, dataLength + 36);
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * 2);
        h[34] = 16;
        putText(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putText(byte[] h, int at, String text) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long value) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) (value >> (8 * i));
        }
    }
}
