/*
 * Converts bitmaps into an MP4 through a producer and consumer queue. Callers add frames and an
 * end marker from any thread, while one worker thread started by start takes them in order,
 * converts each to NV12, feeds the AVC encoder and drains encoded output into the muxer. The queue
 * object itself is the end marker, so stopEncoding must follow the last queueFrame. The listener
 * runs in the worker's finally block whether encoding ended normally or failed.
 */
package helpers;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Encodes queued bitmaps as H.264 at 25 fps into an MP4 file on a worker thread. stopEncoding
 * finishes the file and then calls encoderReady on that thread.
 */
public class BitmapToVideoEncoder {
    public interface EncoderListener {
        void encoderReady();
    }

    public static final int FRAME_RATE = 25;
    public final EncoderListener listener;
    public final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    public File output;
    /**
     * track stays -1 until the encoder reports its output format; it decides whether samples are
     * written and whether the muxer must be stopped.
     */
    public int width, height, track = -1;
    public MediaCodec codec;
    public MediaMuxer muxer;

    public BitmapToVideoEncoder(EncoderListener listener) {
        this.listener = listener;
    }

    public void start(int width, int height, File output) {
        // Odd sizes are rounded down to even because the 4:2:0 chroma planes hold one sample per
        // 2x2 block; 641x481 becomes 640x480.
        this.width = width - width % 2;
        this.height = height - height % 2;
        this.output = output;
        // The fields are set before Thread.start, so the worker sees them.
        new Thread(this::encode, "BitmapToVideoEncoder").start();
    }

    public void queueFrame(Bitmap bitmap) {
        queue.add(bitmap);
    }

    public void stopEncoding() {
        // The queue itself serves as the end marker, because no queued bitmap can be the same
        // object; anything queued after it is never read.
        queue.add(queue);
    }

    public void encode() {
        try {
            if (output == null) {
                // nothing to write to: frames are dropped until stopEncoding
                while (queue.take() != queue) {
                }
                return;
            }
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Four bits per pixel per second: 640x480 gives 1,228,800 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            for (long frames = 0; ; frames++) {
                Object item = queue.take();
                int index;
                // When no input buffer frees up within 10 ms, pending output is drained to make
                // room, and then it tries again.
                while ((index = codec.dequeueInputBuffer(10000)) < 0) {
                    drain(false);
                }
                // Timestamps in microseconds come from the frame count, not wall time: frame 50 at
                // 25 fps is at 2,000,000 µs, and the end marker takes the next slot.
                long time = frames * 1000000 / FRAME_RATE;
                if (item == queue) {
                    // An empty buffer carries the end flag; drain(true) then keeps polling until
                    // that flag comes out.
                    codec.queueInputBuffer(index, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    drain(true);
                    break;
                }
                byte[] yuv = toNv12((Bitmap) item);
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                input.put(yuv);
                codec.queueInputBuffer(index, 0, yuv.length, time, 0);
                drain(false);
            }
            codec.stop();
            // Without a format change the muxer never started, and MediaMuxer.stop would throw on
            // an unstarted muxer.
            if (track >= 0) {
                muxer.stop();
            }
        } catch (Exception e) {
            Log.e("BitmapToVideoEncoder", "encoding failed", e);
        } finally {
            if (codec != null) {
                codec.release();
            }
            if (muxer != null) {
                muxer.release();
            }
            // Runs on success and on failure alike, after the codec and muxer are released.
            listener.encoderReady();
        }
    }

    public void drain(boolean end) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = codec.dequeueOutputBuffer(info, 10000);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change arrives before the first encoded buffer, so the track is added
                // and the muxer started before any sample is written.
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                // Codec config buffers are skipped because the format given to addTrack already
                // carries them; empty buffers and any that come before the track exists are
                // dropped.
                if (track >= 0 && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (!end) {
                return;
            }
        }
    }

    public byte[] toNv12(Bitmap bitmap) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // NV12 layout: a full Y plane of width*height bytes followed by one interleaved U,V plane
        // of half that size, so 640x480 needs 460,800 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        for (int i = 0; i < argb.length; i++) {
            int r = argb[i] >> 16 & 255, g = argb[i] >> 8 & 255, b = argb[i] & 255;
            // Integer BT.601 conversion to the 16–235 luma range.
            yuv[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
            // Only the top-left pixel of each 2x2 block gives the chroma pair, with no averaging;
            // i % 2 matches the column parity because the width is even.
            if ((i / width) % 2 == 0 && i % 2 == 0) {
                // k is the UV plane start plus (row/2)*width plus the column: for 4x4, pixel i=10
                // (row 2, column 2) gives 16+4+2=22, with U at 22 and V at 23.
                int k = argb.length + i / width / 2 * width + i % width;
                yuv[k] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                yuv[k + 1] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
            }
        }
        return yuv;
    }
}
