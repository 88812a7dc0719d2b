/*
 * Base subtitle decoder that recycles a fixed pool of ten input and two output buffers. A caller
 * takes one input with dequeueInputBuffer, fills it and hands it back through queueInputBuffer
 * before taking another; queued inputs wait in a priority queue ordered by time.
 * dequeueOutputBuffer takes the inputs whose time has reached positionUs and has the subclass
 * decode each one. When hasNextSubtitle reports true, it wraps createSubtitle's result in an
 * output buffer. Output buffers return to the pool when the caller releases them.
 */
package app.subtitle;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import androidx.media3.decoder.DecoderOutputBuffer;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder {

    public final ArrayDeque availableInputBuffers;
    public final ArrayDeque availableOutputBuffers;
    /**
     * Ordered by InputBuffer.compareOrder, so end-of-stream buffers come out after all timed ones.
     */
    public final PriorityQueue queuedInputBuffers;
    /**
     * Incremented for each queued buffer to break ties between inputs with equal timestamps.
     */
    public long nextSequence;
    public long positionUs;
    /**
     * The one input handed out and not yet queued; while it is non-null, further
     * dequeueInputBuffer calls fail.
     */
    public InputBuffer currentInput;

    public SimpleSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        for (int i = 0; i < 10;) {
            this.availableInputBuffers.add(new InputBuffer());
            i++;
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int i2 = 0; i2 < 2;) {
            // Each output's owner callback routes its release back into this pool.
            this.availableOutputBuffers.add(new OwnedOutputBuffer(new DecoderOutputBuffer.Owner() {
                @Override // o2.SubtitleOwner.ReleaseCallback
                public final void releaseOutputBuffer(DecoderOutputBuffer obj) {
                    SimpleSubtitleDecoder.this.recycleOutputBuffer((SubtitleOutputBuffer) obj);
                }
            }));
            i2++;
        }
        this.queuedInputBuffers = new PriorityQueue();
    }

    @Override // e4.SubtitleDecoder
    public void flush() {
        // Returns all queued and outstanding inputs to the pool; output buffers still held by the
        // caller come back only when they are released.
        this.nextSequence = 0;
        this.positionUs = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            recycleInputBuffer(Util.castNonNull((InputBuffer) this.queuedInputBuffers.poll()));
        }
        InputBuffer inputBuffer = this.currentInput;
        if (inputBuffer != null) {
            recycleInputBuffer(inputBuffer);
            this.currentInput = null;
        }
    }

    @Override // e4.SubtitleDecoder
    public SubtitleInputBuffer dequeueInputBuffer() {
        // Throws IllegalStateException if the previous input was never queued; returns null when
        // all ten inputs are out.
        Assertions.checkState(this.currentInput == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        InputBuffer inputBuffer = (InputBuffer) this.availableInputBuffers.pollFirst();
        this.currentInput = inputBuffer;
        return inputBuffer;
    }

    @Override // e4.SubtitleDecoder
    public void setPositionUs(long j) {
        this.positionUs = j;
    }

    @Override // e4.SubtitleDecoder
    public void release() {
    }

    @Override // e4.SubtitleDecoder
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // Checked first, so no input is consumed when there is nowhere to put its result.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // With positionUs at 5000000, a head buffer at 4000000 is processed now, while one at
        // 6000000 waits for a later position.
        while (!this.queuedInputBuffers.isEmpty() && Util.castNonNull((InputBuffer) this.queuedInputBuffers.peek()).timeUs <= this.positionUs) {
            InputBuffer inputBuffer = Util.castNonNull((InputBuffer) this.queuedInputBuffers.poll());
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer subtitleOutputBuffer = Util.castNonNull((SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst());
                // Flag 4 is the end-of-stream buffer flag, set on the output so the consumer sees
                // the stream end.
                subtitleOutputBuffer.addFlag(4);
                recycleInputBuffer(inputBuffer);
                return subtitleOutputBuffer;
            }
            decode(inputBuffer);
            // An input that decodes to no new subtitle is recycled, and the loop moves on to the
            // next due buffer.
            if (hasNextSubtitle()) {
                Subtitle createSubtitle = createSubtitle();
                SubtitleOutputBuffer subtitleOutputBuffer2 = Util.castNonNull((SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst());
                subtitleOutputBuffer2.setContent(inputBuffer.timeUs, createSubtitle, Long.MAX_VALUE);
                recycleInputBuffer(inputBuffer);
                return subtitleOutputBuffer2;
            }
            recycleInputBuffer(inputBuffer);
        }
        return null;
    }

    public void queueInputBuffer(SubtitleInputBuffer subtitleInputBuffer) {
        // Only the buffer from the latest dequeueInputBuffer is accepted; any other throws
        // IllegalArgumentException.
        Assertions.checkArgument(subtitleInputBuffer == this.currentInput);
        InputBuffer inputBuffer = (InputBuffer) subtitleInputBuffer;
        // Decode-only inputs go straight back to the pool and never reach decode.
        if (inputBuffer.o()) {
            recycleInputBuffer(inputBuffer);
        } else {
            long j = this.nextSequence;
            this.nextSequence = 1 + j;
            inputBuffer.queueOrder = j;
            this.queuedInputBuffers.add(inputBuffer);
        }
        this.currentInput = null;
    }

    public abstract Subtitle createSubtitle();

    public abstract void decode(SubtitleInputBuffer subtitleInputBuffer);

    /**
     * Returns null when both output buffers are out.
     */
    public final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return (SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst();
    }

    public final long getPositionUs() {
        return this.positionUs;
    }

    public abstract boolean hasNextSubtitle();

    public void recycleOutputBuffer(SubtitleOutputBuffer subtitleOutputBuffer) {
        subtitleOutputBuffer.clear();
        this.availableOutputBuffers.add(subtitleOutputBuffer);
    }

    /**
     * Clearing before pooling keeps stale data and flags out of the buffer's next use.
     */
    public final void recycleInputBuffer(InputBuffer inputBuffer) {
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {
        public long queueOrder;

        public InputBuffer() {
        }

        // Decode-only flag (bit 31); the served media3 has no accessor for it.
        public boolean o() {
            return getFlag(0x80000000);
        }

        // End-of-stream buffers sort last, then by time, then by queue order.
        public int compareOrder(InputBuffer inputBuffer) {
            if (isEndOfStream() != inputBuffer.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            // Equal times fall back to queue order: times 100 and 100 with orders 3 and 5 give -2,
            // so the buffer queued earlier sorts first.
            long j = this.timeUs - inputBuffer.timeUs;
            if (j == 0) {
                j = this.queueOrder - inputBuffer.queueOrder;
                if (j == 0) {
                    return 0;
                }
            }
            return j > 0 ? 1 : -1;
        }

        public static long setQueueOrder(InputBuffer inputBuffer, long j) {
            inputBuffer.queueOrder = j;
            return j;
        }

        @Override // java.lang.Comparable
        public int compareTo(Object obj) {
            return compareOrder((InputBuffer) obj);
        }
    }

    /**
     * release passes the buffer to its owner, which here recycles it into the decoder's pool.
     */
    public static final class OwnedOutputBuffer extends SubtitleOutputBuffer {

        public DecoderOutputBuffer.Owner owner;

        public OwnedOutputBuffer(DecoderOutputBuffer.Owner releaseCallback) {
            this.owner = releaseCallback;
        }

        @Override
        public final void release() {
            this.owner.releaseOutputBuffer(this);
        }
    }
}
