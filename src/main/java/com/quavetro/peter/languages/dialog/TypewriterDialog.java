/*
 * Plays a list of dialog lines as typewriter text. loadNextLine wraps the next line into rows and
 * blanks their shown copies. update reveals one character per timer step and pauses after every
 * second row; once the whole line is shown and the pause ends, it loads the next line or finishes.
 * draw shows the speaker's name and the last two typed rows. loadNextLine must run before update
 * or draw, since it sets the rows and the speaker.
 */
package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;
import com.quavetro.peter.common.Palette;

import java.util.ArrayList;
import java.util.List;

public class TypewriterDialog
{
	private static final Logger log = new Logger(TypewriterDialog.class.getName(), Logger.DEBUG);
	
	public final List<DialogLine> lines = new ArrayList<DialogLine>();
	private final List<String> fullLines = new ArrayList<String>();
	private final List<String> shownLines = new ArrayList<String>();
	Speaker speaker;
	
	private final int STATE_TYPING = 0, STATE_PAUSED = 1, STATE_DONE = 2;
	
	private int lineIndex = 0, charIndex = 0, segmentIndex = 0;
	private int state = STATE_TYPING;
	/**
	 * charTimer drops by ten times delta, so the 0.5 delay means one step every 0.05 seconds; at
	 * delta 0.016 a step comes every fourth tick.
	 */
	private float charTimer = 0.05f, charDelay = 0.5f;
	private boolean cursorOn = false;
	
	private float pauseTimer = 2.0f, pauseDelay = 2.0f;
	
	/**
	 * Starts a new row when the segment plus the next word exceeds chars, each word keeping a
	 * trailing space. With 14, "Hello there my friend" gives "Hello there my " and "friend ",
	 * since the check ignores the last space.
	 */
	private List<String> wrap(DialogLine line, int chars)
	{
		final List<String> segments = new ArrayList<String>();
		String[] words = line.text.split(" ");
		
		String segment = "";
		
		for(int w = 0; w < words.length; w++)
		{
			// "bn" forces a line break
			// An empty segment is not closed, so a long first word adds no blank row.
			if(words[w].equals("bn") || !segment.isEmpty() && (segment+words[w]).length() > chars)
			{
				segments.add(segment);
				if(!words[w].equals("bn"))
				{
					segment = words[w] + " ";
				}
				else
				{
					segment = "";
				}
			}
			else
			{
				segment += words[w] + " ";
			}
		}
		
		segments.add(segment);		
		
		return segments;
	}
	
	private boolean isLineComplete()
	{
		// Be sure that all lines have been brought up to date
		if(fullLines.size() != shownLines.size())
		{
			return false;
		}
		else
		{
			return fullLines.get(fullLines.size()-1).equals(shownLines.get(shownLines.size()-1));
		}
	}
	
	/**
	 * Rewinds to the first line with no rows shown; fullLines, the speaker and both timers keep
	 * their values until loadNextLine runs.
	 */
	public void reset()
	{
		shownLines.clear();
		
		charIndex = 0;
		segmentIndex = 0;
		lineIndex = 0;
		
		state = STATE_TYPING;
	}
	
	public void update(float dt)
	{
		switch(state)
		{
			case STATE_TYPING:
				if(segmentIndex < fullLines.size())
				{
					charTimer -= dt * 10;
					if(charTimer <= 0)
					{
						charTimer = charDelay;
						
						cursorOn = !cursorOn;
						if(cursorOn)
						{
						}
						
						String temp = shownLines.get(segmentIndex);
						if(temp.equals(fullLines.get(segmentIndex)))
						{
							segmentIndex += 1;
							charIndex = 0;
							
							// Pausing after every second row shows rows in pairs; a third row
							// types after that pause, and the line's end reaches the pause through
							// the else branch below.
							if(segmentIndex % 2 == 0) // Limit to 2 lines
							{
								state = STATE_PAUSED;
							}
						}
						else
						{
							temp += fullLines.get(segmentIndex).charAt(charIndex);
							charIndex += 1;
							
							shownLines.remove(segmentIndex);
							shownLines.add(segmentIndex, temp);
						}
					}
				}
				else
				{
					state = STATE_PAUSED;
				}			
			
			break;
			
			case STATE_PAUSED:
				pauseTimer -= dt;
				if(pauseTimer < 0)
				{
					pauseTimer = pauseDelay;
					
					if(!isLineComplete())
					{
						state = STATE_TYPING;
					}
					else
					{
						if(!loadNextLine())
						{
							state = STATE_DONE;
						}
						else
						{
							state = STATE_TYPING;
						}
					}
				}
			break;
		}
	}
	
	public void draw(SpriteBatch batch, BitmapFont font, GlyphLayout layout, float x, float y)
	{
		int lastLineIndex = 0;
		for(int i = 0; i < shownLines.size(); i++)
		{
			if(!shownLines.get(i).isEmpty())
			{
				lastLineIndex = i;				
			}
		}
		// lastLineIndex becomes the first row to draw: one past the last typed row less two, or
		// zero. With rows 0 to 2 typed it is 1, so rows 1 and 2 show at y minus 48 and minus 72.
		lastLineIndex += 1;
		if(lastLineIndex > 2)
		{
			lastLineIndex -= 2;
		}
		else
		{
			lastLineIndex = 0;
		}
		
		// Speaker name
		font.setColor(speaker.color);
		font.draw(batch, speaker.name, x, y - 24);
		font.setColor(Palette.WHITE);
		
		String s = null;
		for(int line = 0; line < shownLines.size(); line++)
		{
			s = shownLines.get(line);
			if(line - lastLineIndex < 0)
				continue;
			
			font.draw(batch, s, x, y - (24 * ((line-lastLineIndex) + 2)));
		}
	}
	
	public boolean loadNextLine()
	{
		boolean result = false;

		if(lineIndex < lines.size())
		{
			charIndex = 0;
			
			fullLines.clear();
			fullLines.addAll(wrap(lines.get(lineIndex), 14));
			
			shownLines.clear();
			segmentIndex = 0;
			
			for(int x = 0; x < fullLines.size(); x++)
			{
				shownLines.add("");
			}
			
			speaker = lines.get(lineIndex).speaker;
			lineIndex += 1;
			
			result = true;
		}
		
		return result;
	}
	
	public boolean isFinished()
	{
		return state == STATE_DONE;
	}
}
