package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * Orders received RTP packets by sequence number and appends packet data to a growable buffer.
 */
public final class FrameAssembler {
  public static final byte[] START_CODE = new byte[] {0, 0, 1};

  // Last received sequence number for the queue, or the number of bytes written to the buffer.
  public int position;
  public int lastDequeuedSequenceNumber;
  public boolean filling;
  // Either the packet queue (a TreeSet) or the byte buffer.
  public Object storage;

  /**
   * Returns the difference between two RTP sequence numbers, taking the wrap-around at 65535 into
   * account.
   */
  public static int calculateSequenceNumberShift(int a, int b) {
    // A positive result means a is ahead of b once wrap-around is corrected; a gap of more than
    // 1000 is taken as a wrap only if the wrapped distance is under 1000.
    int i = a - b;
    if (Math.abs(i) > 1000) {
      // For a = 65534 and b = 2 this gives 2 - 65534 + 65535 = 3, returned as -3 because a is not
      // below b.
      int wrapped = Math.min(a, b) - Math.max(a, b) + 65535;
      if (wrapped < 1000) {
        return a < b ? wrapped : -wrapped;
      }
    }
    return i;
  }

  /**
   * Adds a packet to the queue.
   *
   * @param container The packet and its receive time.
   */
  public synchronized void offer(SequencedPacket container) {
    // Records the latest arrival, not the highest sequence number, so a late packet moves it
    // backwards.
    position = container.packet.sequenceNumber;
    ((TreeSet) storage).add(container);
  }

  /**
   * Appends bytes from the packet to the buffer.
   *
   * @param data The packet data.
   * @param start The start index of the packet data.
   * @param end The end index of the packet data.
   */
  public void appendToBuffer(byte[] data, int start, int end) {
    if (!filling) {
      return;
    }

    int length = end - start;
    byte[] buffer = (byte[]) storage;
    // Grows to twice the required size, so repeated appends copy the array only occasionally.
    if (buffer.length < position + length) {
      storage = Arrays.copyOf(buffer, (position + length) * 2);
    }
    System.arraycopy(data, start, (byte[]) storage, position, length);
    position += length;
  }

  /**
   * Returns the first queued packet if it has the next expected sequence number or was received
   * at or before the given time.
   *
   * @param cutoffTimestampMs Packets received at or before this time are returned out of order.
   * @return The packet or null if no packet is available.
   */
  public synchronized PacketHeader poll(long cutoffTimestampMs) {
    if (((TreeSet) storage).isEmpty()) {
      return null;
    }

    SequencedPacket container = (SequencedPacket) ((TreeSet) storage).first();
    int sequenceNumber = container.packet.sequenceNumber;
    // A packet that is not next in sequence is still released once its receive time reaches the
    // cutoff, so a lost packet cannot stall the queue.
    if (sequenceNumber == PacketHeader.getNextSequenceNumber(lastDequeuedSequenceNumber)
        || cutoffTimestampMs >= container.receivedTimestampMs) {
      ((TreeSet) storage).pollFirst();
      lastDequeuedSequenceNumber = sequenceNumber;
      return container.packet;
    } else {
      return null;
    }
  }

  /* Clears the RTP packet queue and resets the state. */
  public synchronized void reset() {
    ((TreeSet) storage).clear();
    filling = false;
    // With -1 as the last dequeued number, the first poll releases only the packet that follows -1
    // in sequence, or one past the cutoff.
    lastDequeuedSequenceNumber = -1;
    position = -1;
  }
}
