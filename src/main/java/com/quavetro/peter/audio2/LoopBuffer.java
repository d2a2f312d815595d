/*
 * Stores sample data with a loop region and rebuilds it into a padded array for playback. rebuild
 * adds PAD copies of the first sample in front and five held samples at the end, and shifts start
 * and end by PAD. With useLoop and a nonzero span, it also places a reversed copy of the loop
 * after its forward copy, so the loop plays forward then backward over double the span. positionAt
 * wraps a cursor back into the loop.
 */
package com.quavetro.peter.audio2;

public class LoopBuffer
{
	public static int PAD = 1;

	public int[] samples;
	public int headIndex;
	public int tailIndex;
	public int start;
	public float end;
	public float span;
	/**
	 * Set by the caller to the count of valid samples before rebuild; afterwards it equals
	 * samples.length.
	 */
	public int length;
	public int writeIndex;
	public int readIndex;

	public LoopBuffer()
	{
		this.length = 0;
		this.samples = new int[0];
		this.headIndex = 0;
		this.tailIndex = 0;
		this.writeIndex = 0;
		this.readIndex = 0;
		this.start = 0;
		this.end = 0f;
		this.span = 0f;
	}

	/**
	 * Returns -1 when there is no loop (start not below end). Otherwise, with start 5 and span 8,
	 * cursor 20 gives 15 % 8 + 5 = 12.
	 */
	public float positionAt(float cursor)
	{
		float position = -1f;

		if (this.start < this.end)
		{
			// offset cursor by start and wrap around it
			position = (cursor - this.start) % this.span + this.start;
		}

		return position;
	}

	public void rebuild(boolean useLoop)
	{
		int padLength;
		int[] paddedArray;
		int curIndex;
		int startIndex;

		// Empty or null input becomes five zero samples with no loop region, and start and end get
		// no PAD shift.
		if (this.length <= 0 || this.samples == null)
		{
			// reset to five silent samples
			this.samples = new int[0 + 5];
			this.samples[0] = 0;
			this.samples[1] = 0;
			this.samples[2] = 0;
			this.samples[3] = 0;
			this.samples[4] = 0;

			this.length = 5;
			this.start = 0;
			this.end = 0f;
			this.span = 0f;

			return;
		}

		// fix loop region
		if (this.start < 0)
			this.start = 0;
		if (this.end < 0f)
			this.end = 0f;
		// An inverted region is moved to the end with zero span, so the regular path is used.
		if (this.start > this.end)
		{
			this.start = this.length;
			this.end = this.length;
		}
		if (this.start > this.length)
			this.start = this.length;
		if (this.end > this.length)
			this.end = this.length;
		this.span = this.end - this.start;

		// create oversized loop
		if (useLoop && this.span != 0f)
		{
			// Length 10, start 4, end 8 gives 1 + 10 + 4 + 5 = 20 slots; the region becomes start
			// 5, end 13, reading s4..s7 then s7, s6, s5, s4.
			padLength = (int) (PAD + this.length + this.span + 5f);
			paddedArray = new int[0 + padLength];

			curIndex = 0;

			// left anti-click gap
			for (int i = 0; i < this.PAD; i++)
			{
				paddedArray[curIndex] = this.samples[0];
				curIndex++;
			}

			// begin copy
			for (int i = 0; i < (int) this.end; i++)
			{
				paddedArray[curIndex] = this.samples[i];
				curIndex++;
			}

			// copy loop reversed
			startIndex = (int) (this.end) - 1;
			for (int i = 0; i < (int) this.span - 1; i++)
			{
				paddedArray[curIndex] = this.samples[startIndex];
				curIndex++;
				startIndex--;
			}

			// copy from loop-start
			startIndex = this.start;
			for (int i = 0; i < (int) (this.length - this.end) + 1; i++)
			{
				paddedArray[curIndex] = this.samples[startIndex];
				curIndex++;
				startIndex++;
			}

			// final anti-click gap, held at the last sample when the copy above reached it
			startIndex = Math.min(startIndex, this.length - 1);
			for (int i = 0; i < 5; i++)
			{
				paddedArray[curIndex] = this.samples[startIndex];
				curIndex++;
			}

			this.length = padLength;
			this.samples = paddedArray;

			// adjust pointers
			this.start += this.PAD;
			this.end += this.PAD;

			// extend to oversized loop			
			this.end += this.span;
			this.span += this.span;
		}
		// create regular loop
		else
		{
			padLength = this.PAD + this.length + 5;
			paddedArray = new int[0 + padLength];

			curIndex = 0;

			// left anti-click gap
			for (int i = 0; i < this.PAD; i++)
			{
				paddedArray[curIndex] = this.samples[0];
				curIndex++;
			}

			// copy
			for (int i = 0; i < this.length; i++)
			{
				paddedArray[curIndex] = this.samples[i];
				curIndex++;
			}

			// final anti-click gap
			for (int i = 0; i < 5; i++)
			{
				paddedArray[curIndex] = this.samples[this.length - 1];
				curIndex++;
			}

			this.length = padLength;
			this.samples = paddedArray;

			// adjust pointer
			this.start += this.PAD;
			this.end += this.PAD;
		}
	}
}
