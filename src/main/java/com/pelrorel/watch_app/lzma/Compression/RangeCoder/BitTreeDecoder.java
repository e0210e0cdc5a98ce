/*
 * Decodes fixed-width symbols from a range decoder one bit at a time, walking a binary tree of
 * adaptive bit models held in one array. Decode reads the high bit first; both ReverseDecode
 * variants read the low bit first.
 */
package com.pelrorel.watch_app.lzma.Compression.RangeCoder;

import java.io.IOException;

public class BitTreeDecoder
{
  /**
   * One probability per tree node, indexed by m from 1 to 2^N - 1, so slot 0 stays unused.
   */
  short[] Models;
  int NumBitLevels;
  
  public BitTreeDecoder(int numBitLevels)
  {
    this.NumBitLevels = numBitLevels;
    this.Models = new short[1 << numBitLevels];
  }
  
  public int Decode(Decoder rangeDecoder)
    throws IOException
  {
    int bitIndex = this.NumBitLevels;
    int m = 1;
    while (bitIndex != 0)
    {
      m = (m << 1) + rangeDecoder.DecodeBit(this.Models, m);
      bitIndex -= 1;
    }
    // m ends between 2^N and 2^(N+1) - 1, so subtracting 2^N leaves the symbol: for N=3 and bits
    // 1,0,1, m goes 1,3,6,13 and 13-8 gives 5.
    return m - (1 << this.NumBitLevels);
  }
  
  public int ReverseDecode(Decoder rangeDecoder)
    throws IOException
  {
    int m = 1;
    int symbol = 0;
    for (int bitIndex = 0; bitIndex < this.NumBitLevels; bitIndex++)
    {
      int bit = rangeDecoder.DecodeBit(this.Models, m);
      m = (m << 1) + bit;
      // Each bit lands at its own position, so bits 1,0,1 give 1 + 0 + 4 = 5.
      symbol |= bit << bitIndex;
    }
    return symbol;
  }
  
  public static int ReverseDecode(short[] models, int startIndex, Decoder rangeDecoder, int numBitLevels)
    throws IOException
  {
    int m = 1;
    int symbol = 0;
    for (int bitIndex = 0; bitIndex < numBitLevels; bitIndex++)
    {
      int bit = rangeDecoder.DecodeBit(models, startIndex + m);
      m = (m << 1) + bit;
      symbol |= bit << bitIndex;
    }
    return symbol;
  }
  
  public void Init()
  {
    Decoder.InitBitModels(this.Models);
  }
}
