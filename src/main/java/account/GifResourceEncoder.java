package account;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import ia.b0_2;

import java.io.File;
import java.io.IOException;

public class GifResourceEncoder implements com.bumptech.glide.load.ResourceEncoder, ih.c_2 {
    public GifResourceEncoder(int i) {}

    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((com.bumptech.glide.load.engine.Resource) obj).get();
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    public void flushRemaining(ih.d_2 context, StringBuilder sb) {
        int length = (sb.length() / 3) << 1;
        int length2 = sb.length() % 3;
        int count = context.a() + length;
        context.f(count);
        int i = context.h.b - count;
        if (length2 == 2) {
            sb.append('\u0000');
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            if (context.d()) {
                context.e.append('þ');
            }
        } else if (i == 1 && length2 == 1) {
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            if (context.d()) {
                context.e.append('þ');
            }
            context.f--;
        } else if (length2 == 0) {
            while (sb.length() >= 3) {
                encodeTriplet(context, sb);
            }
            if (i > 0 || context.d()) {
                context.e.append('þ');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.g = 0;
    }

    public int getLookahead() {
        return 1;
    }

    @Override
    public void c(ih.d_2 context) {
        StringBuilder sb = new StringBuilder();
        while (context.d()) {
            char current = context.b();
            context.f++;
            int encodeChar = encodeChar(current, sb);
            int tripletWords = (sb.length() / 3) << 1;
            int count = context.a() + tripletWords;
            context.f(count);
            int i = context.h.b - count;
            if (context.d()) {
                if (sb.length() % 3 == 0 && b0_2.s(context.a, context.f, getLookahead()) != getLookahead()) {
                    context.g = 0;
                    break;
                }
            } else {
                // At the end of the input, undo characters that do not fit the remaining space
                StringBuilder sb2 = new StringBuilder();
                if (sb.length() % 3 == 2 && i != 2) {
                    encodeChar = backtrackAndEncode(context, sb, sb2, encodeChar);
                }
                while (sb.length() % 3 == 1 && (encodeChar > 3 || i != 1)) {
                    encodeChar = backtrackAndEncode(context, sb, sb2, encodeChar);
                }
                break;
            }
        }
        flushRemaining(context, sb);
    }

    /** Appends the values for one character and returns how many values were appended. */
    public int encodeChar(char c, StringBuilder sb) {
        char value;
        int i = 1;
        if (c == ' ') {
            value = 3;
        } else if (c >= '0' && c <= '9') {
            value = (char) ((c - '0') + 4);
        } else if (c < 'A' || c > 'Z') {
            if (c < ' ') {
                sb.append('\u0000');
            } else if (c <= '/') {
                sb.append('\u0001');
                c = (char) (c - '!');
            } else if (c <= '@') {
                sb.append('\u0001');
                c = (char) ((c - ':') + 15);
            } else if (c <= '_') {
                sb.append('\u0001');
                c = (char) ((c - '[') + 22);
            } else if (c <= 127) {
                sb.append('\u0002');
                c = (char) (c - '`');
            } else {
                sb.append("\u0001\u001e");
                return encodeChar((char) (c - 128), sb) + 2;
            }
            sb.append(c);
            return 2;
        } else {
            value = (char) ((c - 'A') + 14);
        }
        sb.append(value);
        return i;
    }

    /** Packs the first three values into two codewords. */
    public static void encodeTriplet(ih.d_2 context, StringBuilder sb) {
        char charAt = sb.charAt(0);
        char packed = (char) (((charAt * 1600) + (sb.charAt(1) * '(') + sb.charAt(2)) + 1);
        context.e.append(new String(new char[]{(char) (packed / 256), (char) (packed % 256)}));
        sb.delete(0, 3);
    }

    public int backtrackAndEncode(ih.d_2 context, StringBuilder sb, StringBuilder sb2, int i) {
        int length = sb.length();
        sb.delete(length - i, length);
        context.f--;
        int encodeChar = encodeChar(context.b(), sb2);
        context.h = null;
        return encodeChar;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return EncodeStrategy.SOURCE;
    }
}
