package com.pelrorel.watch_app.lzma.Compression.RangeCoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * LZMA range decoder: reads the compressed byte stream and decodes bits against adaptive
 * 11-bit probability models, as BitTreeDecoder does for its trees.
 */
public class Decoder
{
  static final int kTopMask = ~((1 << 24) - 1);

  static final int kNumBitModelTotalBits = 11;
  static final int kBitModelTotal = (1 << kNumBitModelTotalBits);
  static final int kNumMoveBits = 5;

  int Range;
  int Code;

  InputStream Stream;

  public final void SetStream(InputStream stream)
  {
    Stream = stream;
  }

  public final void ReleaseStream()
  {
    Stream = null;
  }

  /**
   * Reads the five header bytes of the range coder; the first one is always 0.
   */
  public final void Init() throws IOException
  {
    Code = 0;
    Range = -1;
    for (int i = 0; i < 5; i++)
      Code = (Code << 8) | Stream.read();
  }

  /**
   * Decodes one bit with the probability model probs[index] (the chance of a 0, out of 2048)
   * and moves that model towards the bit seen.
   */
  public int DecodeBit(short[] probs, int index) throws IOException
  {
    int prob = probs[index];
    int newBound = (Range >>> kNumBitModelTotalBits) * prob;
    int bit;
    if ((Code ^ 0x80000000) < (newBound ^ 0x80000000))
    {
      Range = newBound;
      probs[index] = (short)(prob + ((kBitModelTotal - prob) >>> kNumMoveBits));
      bit = 0;
    }
    else
    {
      Range -= newBound;
      Code -= newBound;
      probs[index] = (short)(prob - (prob >>> kNumMoveBits));
      bit = 1;
    }
    if ((Range & kTopMask) == 0)
    {
      Code = (Code << 8) | Stream.read();
      Range <<= 8;
    }
    return bit;
  }

  /**
   * Sets every model to an even chance.
   */
  public static void InitBitModels(short[] probs)
  {
    for (int i = 0; i < probs.length; i++)
      probs[i] = (kBitModelTotal >>> 1);
  }
}
