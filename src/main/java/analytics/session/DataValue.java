/*
 * Holds one value in one of three shapes, tagged by kind: 1 for the text "null", 2 for a list of
 * ItemWrapper built from element contents, and 3 for GroupParameters. getItems serves kind 2,
 * decodeKey serves kind 3 and toString formats only kind 1. getItems or decodeKey on the wrong
 * kind throws ClassCastException from its cast.
 */
package analytics.session;

import collections.Iterables;

import crypto.EncodedKey;
import crypto.GroupParameters;
import crypto.PublicValueKey;

import decoding.KeyDecoder;

import items.ItemWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import model.Element;

import providers.ListProvider;

import streams.StreamUtils;

import text.Formatter;

public final class DataValue implements ListProvider, KeyDecoder {
    public final int kind;
    public final Object value;

    public DataValue() {
        this.kind = 1;
        // The string "null", not a null reference, so toString has text to wrap.
        this.value = "null";
    }

    public DataValue(final List elements) {
        this.kind = 2;
        Iterable iterable = (Iterable) elements;
        // Only the starting capacity comes from sizeOrDefault with fallback 10; the list still
        // grows as elements are added.
        ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(iterable, 10));
        for (Element element : (Iterable<Element>) iterable) {
            // Each element is reduced to its content and wrapped, so the list keeps no reference
            // to the Element objects.
            list.add(new ItemWrapper(element.content()));
        }
        this.value = list;
    }

    public DataValue(GroupParameters value) {
        this.kind = 3;
        this.value = value;
    }

    @Override
    public final EncodedKey decodeKey(final ByteArrayInputStream inputStream) throws IOException {
        GroupParameters parameters = (GroupParameters) this.value;
        // Rounds bits up to whole bytes: a 2048-bit prime gives 256 bytes, a 2049-bit one gives
        // 257.
        int length = (parameters.prime.bitLength() + 7) / 8;
        byte[] array = new byte[length];
        StreamUtils.readFully(inputStream, array, 0, length);
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a first byte of 0x80 or
        // above does not make the value negative.
        return new PublicValueKey(new BigInteger(1, array), (GroupParameters) this.value);
    }

    @Override
    public final List getItems() {
        return (List) this.value;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 wraps the text between "<" and ">" through Formatter.join; kinds 2 and 3
                // fall back to Object.toString.
                return Formatter.join("<", (String) this.value, ">");
            default:
                return super.toString();
        }
    }
}
