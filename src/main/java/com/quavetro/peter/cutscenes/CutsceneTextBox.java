/*
 * Loads a list of colored speeches from a JSON file in the current language's folder and reveals
 * them one character at a time, one speech after another, with a pause between speeches. The
 * constructor parses the file and calls showNextLine to word-wrap the first speech at 18
 * characters. update drives a state machine from typing to waiting to done, and draw renders only
 * the characters typed so far. CutscenePlayer calls update and draw every frame and moves on once
 * isFinished returns true.
 */
package com.quavetro.peter.cutscenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Json;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class CutsceneTextBox {

    /**
     * Speech texts in file order; speechColors holds the color for the same index.
     */
    public final List<String> speechTexts;

    /**
     * Lines of the speech being typed, as produced by wrapText; visibleLines has one entry per
     * wrapped line holding the prefix typed so far.
     */
    public final List<String> wrappedLines;

    public final List<String> visibleLines;

    public final List<Color> speechColors;

    /**
     * The state field moves from typing to waiting to done.
     */
    final int STATE_TYPING = 0;
    final int STATE_WAITING = 1;
    final int STATE_DONE = 2;

    /**
     * Index of the next speech that showNextLine will load, so it is already 1 while the first
     * speech is being typed.
     */
    public int speechIndex;

    Color currentColor;

    int charIndex;

    int lineIndex;

    int state;

    /**
     * Seconds left before the next typing step; it drops by twice delta, so a charDelay of 0.12
     * gives one step every 0.06 s, and the starting 0.02 makes the first step come after 0.01 s.
     */
    float charTimer;

    float charDelay;

    boolean pauseElapsed;

    boolean touched;

    float alpha;

    boolean blink;

    /**
     * Countdown of the pause between speeches; it only runs down in the waiting state and is reset
     * to 2 on the update after it reaches zero, so each finished speech stays on screen for about
     * 2 seconds.
     */
    float pauseTimer;

    {
        speechTexts = new ArrayList<String>();
        wrappedLines = new ArrayList<String>();
        visibleLines = new ArrayList<String>();
        speechColors = new ArrayList<Color>();
        speechIndex = 0;
        currentColor = Color.WHITE;
        charIndex= 0;
        lineIndex = 0;
        state = STATE_TYPING;
        charTimer = 0.02f;
        charDelay = 0.12f;
        pauseElapsed = false;
        touched = false;
        alpha = 0f;
        blink = false;
        pauseTimer = 2f;
    }

    public CutsceneTextBox(String path) {
        Json json = new Json();
        CutsceneTextJson textJson = json.fromJson(CutsceneTextJson.class,
                Gdx.files.internal("cinematics/" + LanguageManager.getInstance().getCurrent().getFolderName() + "/" + path));
        for(CutsceneSpeechJson speechJson: textJson.getSpeeches()) {
            if(speechJson.getColor() != null) {
                // The color string is parsed as an integer Palette index, so a non-numeric value
                // throws NumberFormatException; speeches without a color fall back to white.
                speechColors.add(Palette.getColor(Integer.parseInt(speechJson.getColor())));
            } else {
                speechColors.add(Palette.WHITE);
            }
            speechTexts.add(speechJson.getText());
        }
        // Loads the first speech so typing starts on the first update; with no speeches it returns
        // false, wrappedLines stays empty, and update goes straight to waiting and then to done.
        showNextLine();
    }

    private List<String> wrapText(String input, int pLineLen) {
        List<String> out = new ArrayList<String>();
        String text = "";
        // Greedy word wrap: each word is appended with a trailing space until the current text
        // plus the next word would exceed pLineLen. For example, with 18, after "hello world " the
        // word "again!" gives "hello world again!" (18 characters), which fits, so a single line
        // "hello world again! " results, trailing space included.
        String individualWords[] = input.split(" ");
        for (String x : individualWords) {
            String verify = text + x;
            if (verify.length() > pLineLen) {
                out.add(text);
                text = x + " ";
            } else {
                text = text + x + " ";
            }
        }
        out.add(text);
        return out;
    }

    /**
     * Shows the next line on the dialog screen and returns true if the line can be shown
     * or returns false if the user has gone thru the whole interaction.
     *
     * @return true or false.
     */
    private boolean showNextLine() {
        if (speechIndex < speechTexts.size()) {
            charIndex = 0;
            wrappedLines.clear();
            wrappedLines.addAll(wrapText(speechTexts.get(speechIndex), 18));
            visibleLines.clear();
            lineIndex = 0;
            // One empty slot per wrapped line keeps visibleLines index-aligned with wrappedLines
            // for the typing loop and for draw.
            for (int i = 0; i < wrappedLines.size(); i++) {
                visibleLines.add("");
            }
            currentColor = speechColors.get(speechIndex);
            speechIndex++;
            return true;
        }
        return false;
    }

    /**
     * Types the current speech character by character and moves on to the next speech after a pause.
     */
    public void update(float delta) {
        // The pause is checked before the switch, so a countdown that reached zero in the waiting
        // state is acted on in the following update.
        pauseElapsed = pauseTimer <= 0f;
        if (pauseElapsed) {
            pauseTimer = 2f;
        }
        // STATE_DONE has no case, so once done update changes only touched.
        switch (state) {
            case STATE_TYPING:
                alpha += delta * 30f;
                alpha = Math.min(alpha, 1f);
                // All lines are typed, so this update switches to waiting without typing anything.
                if (lineIndex >= wrappedLines.size()) {
                    state = STATE_WAITING;
                    break;
                }
                if (!pauseElapsed) {
                    charTimer -= 2 * delta;
                    if (charTimer > 0) {
                        break;
                    }
                    charTimer = charDelay;
                    String line = visibleLines.get(lineIndex);
                    // Once a line matches its wrapped text, this step only moves on to the next
                    // line, costing one charDelay with no character added.
                    if (line.equals(wrappedLines.get(lineIndex))) {
                        lineIndex++;
                        charIndex = 0;
                        break;
                    }

                    blink = !blink;
                    if (blink) {
                        if (wrappedLines.get(lineIndex).charAt(charIndex) == '-') {
                        } else {
                        }
                    } else {
                    }
                    // Rebuilds the line with one more character and puts it back in the same slot,
                    // so the list length never changes.
                    String newLine = line + wrappedLines.get(lineIndex).charAt(charIndex);
                    charIndex++;
                    visibleLines.remove(lineIndex);
                    visibleLines.add(lineIndex, newLine);
                }
                break;
            case STATE_WAITING:
                alpha = 1f;
                if (pauseElapsed) {
                    // After the pause, the next speech is loaded and typing restarts, or the box
                    // finishes when no speeches are left.
                    if (showNextLine()) {
                        state = STATE_TYPING;
                    } else {
                        state = STATE_DONE;
                    }
                }
                pauseTimer -= delta;
                break;
        }
        touched = Gdx.input.isTouched();
    }

    /**
     * Draws the visible lines, scrolled so that at most six of them are shown.
     */
    public void draw(SpriteBatch batch, BitmapFont font, float startX, float startY) {
        font.setColor(currentColor);
        int lastNonEmptyLine = 0;
        for (int i = 0; i < visibleLines.size(); i++) {
            if (!visibleLines.get(i).isEmpty()) {
                lastNonEmptyLine = i;
            }
        }
        int offset = lastNonEmptyLine + 1;
        if (offset > 6) {
            offset = offset - 6;
        } else {
            offset = 0;
        }
        for (int i = 0; i < visibleLines.size(); i++) {
            if (i - offset >= 0) {
                font.draw(batch, visibleLines.get(i), startX, startY - (i - offset + 1) * 40);
            }
        }
    }

    public boolean isFinished() {
        // CutscenePlayer moves to its next page, or ends, once this returns true.
        return state == STATE_DONE;
    }

}
