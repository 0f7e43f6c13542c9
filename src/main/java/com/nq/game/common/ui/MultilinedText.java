/*
 * Renders text word-wrapped to a fixed width. The text is broken into lines that each measure
 * under the width in the given font and joined with newlines. The result goes to the engine Text.
 * After construction, setText stores the raw text and re-wraps it with the same width and font.
 * Breaks fall at spaces, punctuation or newlines, and a single token too wide for a line stays
 * whole.
 */
package com.nq.game.common.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MultilinedText extends Text {
	private final Font font;
	Text lastChild = null;
	private float width;
	private String allText;
	
	public MultilinedText(final float pX, final float pY, float pWidth, 
			final Font pFont, String text,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The static formatter runs before the instance fields exist, which is why it takes width
		// and font as arguments.
		super(pX, pY, pFont, formatLines(text, pWidth, pFont),
				pVertexBufferObjectManager);
		
		if (pWidth <= 0) {
			throw new IllegalArgumentException("Width must be more than 0.");
		}
		allText = text;
		font = pFont;
		width = pWidth;
		// From here on, setText re-wraps; any setText call made during the parent constructor saw
		// false and passed text through unchanged.
		created = true;
	}

	/**
	 * Field initializers run after the parent constructor returns but before the body above, so
	 * this never overrides the true set at the end of construction.
	 */
	private boolean created = false;
	
	// Before construction finishes the text is passed through unchanged,
	// afterwards it is rewrapped to the configured width
	@Override
	public void setText(CharSequence pText)
			throws OutOfCharactersException {
		
		if (created) {
			allText = pText.toString();
			resetTexts();
		} else
			super.setText(pText);
	}
	
    private static String formatLines(String text, float width, final Font font) {
    	
    	if (width <= 0) {
			throw new IllegalArgumentException("Width must be more than 0.");
		}

        List<String> lines = createLines(text, width, font);

        String txt = "";

        for (String line: lines) {
            if (txt.length() > 0) {
                txt += "\n";
            }
            txt += line;
        }
        return txt;
    }

    private static List<String> createLines(String text, float width, final Font font) {
        List<String> lines = new LinkedList<String>();
        String txt = text.trim();
        // Each pass removes one line's worth of characters from the front and trims, so leading
        // spaces of the next line are dropped; an empty or blank text yields no lines.
        while (txt.length() > 0) {
            String line = getFirstLine(txt, width, font);
            lines.add(line);
            txt = txt.substring(line.length()).trim();
        }
        return lines;
    }

    private static String getFirstLine(String txt, float width, final Font font) {
        String line = "";
        String lastGoodLine = "";


        // Returning delimiters as tokens keeps spaces and punctuation in the line, so the line's
        // length matches the prefix removed by the caller.
        StringTokenizer t = new StringTokenizer(txt, " :;,.!?\n", true);
        // lastGoodLine trails one token behind line, so it holds the longest prefix known to fit.
        // Example at width 100: "Hello" (50) fits and "Hello world" (110) does not, so the loop
        // ends with lastGoodLine "Hello ".
        while(t.hasMoreTokens() 
        	&& FontUtils.measureText(font, line.trim()) < width
        ) {
            lastGoodLine = line;
            line += t.nextToken();
            // A newline token ends the line at once, even when more text would fit.
            if (line.endsWith("\n")) {
                break;
            }
        }
        // Covers the case where the tokens ran out while the whole line still fits, so the full
        // remainder is taken.
        if (FontUtils.measureText(font, line.trim()) < width
        ) {
            lastGoodLine = line;
        }

        lastGoodLine = lastGoodLine.trim();
        // A single token wider than the line is kept whole
        if (lastGoodLine.length() == 0) {
            lastGoodLine = line;
        }

        return lastGoodLine;
    }

	private void resetTexts() {
		super.setText(formatLines(allText, width, this.font));

	}
}
