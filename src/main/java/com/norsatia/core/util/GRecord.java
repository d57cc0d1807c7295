package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Save records on the phone: record id is the local file record/id, read and written with
 * DataInput/DataOutput streams.
 */
public final class GRecord {

    public interface RecordReader {
        void read(DataInputStream dis) throws IOException;
    }

    public interface RecordWriter {
        void write(DataOutputStream dos) throws IOException;
    }

    private static FileHandle file(int recordId) {
        return Gdx.files.local("record/" + recordId);
    }

    /**
     * Hands the saved record to reader before returning. Without a record the reader is not
     * called, so the values set before stay.
     */
    public static void readRecord(int recordId, RecordReader reader) {
        FileHandle file = file(recordId);
        if (!file.exists()) {
            return;
        }
        DataInputStream dis = new DataInputStream(file.read());
        try {
            reader.read(dis);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(dis);
        }
    }

    /**
     * Replaces record recordId with what writer writes.
     */
    public static void writeRecord(int recordId, RecordWriter writer) {
        DataOutputStream dos = new DataOutputStream(file(recordId).write(false));
        try {
            writer.write(dos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(dos);
        }
    }
}
