/*
 * A thread that reads a stream line by line until end of stream or an IOException, collecting the
 * lines in a StringBuilder that getOutput returns. The result of transform is appended to each
 * line, and transform rearranges characters in pairs using a small table. The caller starts the
 * thread and reads the output afterwards.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class ProcessOutputReader extends Thread {
    private static int lineCountIndex = (0 & 1) + (0 | 1);
    private static int lineCount;
    /**
     * transform treats newLine as a square table whose side is separator, and indexes it as row
     * times separator plus column.
     */
    private static char separator = 1;
    private static char[] newLine = {
        '\n'
    };

    // Decodes an encoded string constant.
    private static String transform(byte shift, String input, int length) {
        int counter = lineCountIndex + 105;
        lineCount = counter % 128;
        int parity = counter % 2;
        char[] array = input.toCharArray();
        char[] table = newLine;
        char c = separator;
        char[] plainText = new char[length];
        // For an odd length, the last character is handled alone by subtracting shift, and length
        // is decremented so that the pair loop sees an even count.
        if (length % 2 != 0) {
            plainText[--length] = (char) (array[length] - shift);
        }
        if ((length <= 1 ? false : true)) {
            // Characters are processed in pairs. Identical pairs are shifted down by shift. For
            // other pairs, each character's row and column come from division and remainder by c.
            for (int i = 0; !(i >= length); i += 2) {
                int y = array[i];
                int i2 = i + 1;
                int x = array[i2];
                if (y == x) {
                    plainText[i] = (char) (y - shift);
                    plainText[i2] = (char) (x - shift);
                } else {
                    int row1 = y / c;
                    int column1 = y % c;
                    int row2 = x / c;
                    int column2 = x % c;
                    // When both characters share a column, each takes the table entry one row up,
                    // wrapping from the first row to the last.
                    if (column1 == column2) {
                        int shiftedRow1 = ((row1 + c) - 1) % c;
                        int shiftedRow2 = ((row2 + c) - 1) % c;
                        plainText[i] = table[(shiftedRow1 * c) + column1];
                        plainText[i2] = table[(shiftedRow2 * c) + column2];
                        int nextCounter = lineCount + 57;
                        lineCountIndex = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    } else if ((row1 != row2 ? true : false)) {
                        // When rows and columns both differ, the pair swaps columns and each
                        // character keeps its own row.
                        plainText[i] = table[(row1 * c) + column2];
                        plainText[i2] = table[(row2 * c) + column1];
                    } else {
                        int nextCounter = lineCount + 69;
                        lineCountIndex = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                        // When both characters share a row, each takes the entry one column to the
                        // left, wrapping around.
                        int shiftedColumn1 = ((column1 + c) - 1) % c;
                        int shiftedColumn2 = ((column2 + c) - 1) % c;
                        plainText[i] = table[(row1 * c) + shiftedColumn1];
                        plainText[i2] = table[(row2 * c) + shiftedColumn2];
                    }
                }
            }
        }
        return new String(plainText);
    }

    private final StringBuilder output;
    private final BufferedReader reader;

    public ProcessOutputReader(final InputStream processOutput) {
        // Uses the platform default charset; the caller must call start for any reading to happen.
        this.reader = new BufferedReader(new InputStreamReader(processOutput));
        this.output = new StringBuilder();
    }

    /**
     * Returns whatever has been collected so far; the text is complete only after run has
     * returned, for example once join on this thread succeeds.
     */
    public final String getOutput() {
        int counter = (lineCountIndex ^ 17) + ((lineCountIndex & 17) << 1);
        lineCount = counter % 128;
        int parity = counter % 2;
        String sb = this.output.toString();
        int nextCounter = ((lineCountIndex | 47) << 1) - (lineCountIndex ^ 47);
        lineCount = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return sb;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // readLine strips the line terminator, and each stored line then gets the result
                // of transform appended to it.
                String line = this.reader.readLine();
                if (line != null) {
                    StringBuilder builder = new StringBuilder().append(line);
                    // The shift and length passed to transform are derived from the signs of the
                    // scroll friction and the minimum track volume.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int sign = -(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    float minVolume = AudioTrack.getMinVolume();
                    this.output.append(builder.append(transform((byte) ((sign & 48) + (sign | 48)), ";",
                        1 - ~-(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1)).toString());
                    int counter = (lineCount ^ 45) + ((lineCount & 45) << 1);
                    lineCountIndex = counter % 128;
                    int parity = counter % 2;
                } else {
                    // End of stream closes the reader and ends the thread.
                    this.reader.close();
                    int counter = ((lineCount | 121) << 1) - (lineCount ^ 121);
                    lineCountIndex = counter % 128;
                    int parity = counter % 2;
                    return;
                }
            } catch (IOException e) {
                // A read error ends the thread without closing the reader, and the lines read so
                // far stay in the buffer.
                return;
            }
        }
    }
}
