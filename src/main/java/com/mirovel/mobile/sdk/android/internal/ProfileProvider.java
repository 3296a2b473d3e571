/*
 * Returns the current user profile from an injected UserSessionStore, and also offers a static
 * decoder from UTF-8 bytes to chars. The no-argument constructor leaves the store null, so
 * getUserProfile on such an instance throws NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class ProfileProvider {

	private UserSessionStore userSessionStore;

	public ProfileProvider() {
	}

	/**
	 * Decodes UTF-8 bytes into characters, writing U+FFFD for malformed sequences.
	 */
	public static char[] decodeUtf8(final byte[] b) {
		final int length = b.length;

		// The output can never be longer than the input. Each decoded char or surrogate pair uses
		// at least as many bytes, and a four-byte sequence yields two chars, so sizing the buffer
		// by byte count is enough.
		char[] result = new char[length];

		int i = 0;
		int strCnt = 0;

		while (i < length) {
			int next = i + 1;
			byte lead = b[i];
			int newCnt;
			decode: {
				if ((lead & 0x80) == 0) {
					newCnt = strCnt + 1;
					result[strCnt] = (char) (lead & 0xff);
					i = next;
				} else if ((lead & 0xe0) != 192 && (lead & 0xf0) != 224 && (lead & 0xf8) != 240
						&& (lead & 0xfc) != 248 && (lead & 0xfe) != 252) {
					newCnt = strCnt + 1;
					result[strCnt] = '\ufffd';
					i = next;
				} else {
					int extraBytes;
					if ((lead & 0xf0) == 224) {
						extraBytes = 2;
					} else if ((lead & 0xf8) == 240) {
						extraBytes = 3;
					} else if ((lead & 0xfc) == 248) {
						extraBytes = 4;
					} else if ((lead & 0xfe) == 252) {
						extraBytes = 5;
					} else {
						extraBytes = 1;
					}
					if (next + extraBytes <= length) {
						int processed = 0;
						// Shift binds tighter than &, so the mask is 31 >> (extraBytes - 1). For
						// E2 82 AC the lead gives 0xE2 & 15 = 2, then (2 << 6) | 0x02 = 0x82, then
						// (0x82 << 6) | 0x2C = 0x20AC.
						int value = lead & 31 >> extraBytes - 1;
						i = next;
						while (processed < extraBytes) {
							int following = i + 1;
							byte continuation = b[i];
							// Not a 10xxxxxx byte: emit a replacement and step back to it.
							if ((continuation & 0xc0) != 128) {
								newCnt = strCnt + 1;
								result[strCnt] = '\ufffd';
								// Moves i back to the offending byte so that the next pass decodes
								// it as a new lead byte.
								i = following - 1;
								break decode;
							}
							value = value << 6 | continuation & 0x3f;
							processed++;
							i = following;
						}
						if (extraBytes != 2 && value >= 55296 && value <= 57343) {
							newCnt = strCnt + 1;
							result[strCnt] = '\ufffd';
						} else if (value > 1114111) {
							newCnt = strCnt + 1;
							result[strCnt] = '\ufffd';
						} else {
							if (value >= 65536) {
								// Code points above the BMP become a surrogate pair.
								int low = value & 0xffff;
								int lowIndex = strCnt + 1;
								// For F0 9F 98 80 the value is 0x1F600 and low is 0xF600. The high
								// char is 0xD800 | ((1 - 1) << 6) | (0xF600 >> 10) = 0xD83D. The
								// next line gives 0xDC00 | (0xF600 & 0x3FF) = 0xDE00.
								result[strCnt] = (char) (((value >> 16 & 0x1f) - 1 & 0xffff) << 6 | 0xd800 | low >> 10);
								strCnt = lowIndex + 1;
								result[lowIndex] = (char) (low & 0x3ff | 0xdc00);
								// strCnt has already moved forward by two, so continue skips the
								// shared strCnt = newCnt step.
								continue;
							}
							newCnt = strCnt + 1;
							result[strCnt] = (char) value;
						}
					} else {
						// The sequence runs past the end of the array. One replacement char is
						// written, only the lead byte is consumed, and the remaining bytes are
						// decoded one at a time.
						newCnt = strCnt + 1;
						result[strCnt] = '\ufffd';
						i = next;
					}
				}
			}
			strCnt = newCnt;
		}

		// If neccessary repackage the array.
		if (strCnt != length) {
			char[] trimmed = new char[strCnt];
			System.arraycopy(result, 0, trimmed, 0, strCnt);
			result = trimmed;
		}
		return result;
	}

	@Inject
	public ProfileProvider(UserSessionStore userSessionStore) {
		this.userSessionStore = userSessionStore;
	}

	public final UserProfile getUserProfile() {
		return userSessionStore.getProfile();
	}
}
