/*
 * Static helpers grouped in one class: list factories, index and range checks, a UTF-8 state
 * scanner, byte escaping, lenient %s formatting, reduce and filter over f_2 values for an
 * Interpreter, Compose helpers that emit a layout node or build color sets, calendar and
 * date-format helpers, and package-fragment lookups. The helpers mostly stand alone; the
 * exceptions are chains such as indexOfMalformedUtf8 to decodeUtf8Tail to combineUtf8Bytes,
 * checkFromToIndex to outOfBoundsMessage, and hasPackageFragment to collectPackageFragments to
 * collectPackageFragmentsInto. The Compose methods start and end their own replaceable groups on
 * the passed Composer, so every start must be matched by an end before they return. The class also
 * serves as a QueueFactory that hands out a new ArrayDeque.
 */
package app.util2;

import adapters.KeyedAdapter;
import alpha.AlphaLevels;
import app.detail.ScreenHelper;
import app.util.Helpers;
import app.util.convert.Joiners;
import app.util3.ComposeErrors;
import base.HashUtils;
import collections.ArrayOps;
import collections.ArrayView;
import collections.Defaults;
import composition.Reconciler;
import descriptors.PackageFragmentCollector;
import descriptors.PackageFragmentProvider;
import errors.MessageBuilder;
import factories.QueueFactory;
import flows.FlowUtils;
import flows.JobCanceller;
import flows.LatestTransform;
import functions.Action;
import graphics.ColorBlend;
import graphics.ColorSpec;
import graphics.Shape;
import input.TextValue;
import interpreter.Interpreter;
import launch.LaunchUtils;
import layouts.CreateNode;
import layouts.EmptyMeasurePolicy;
import lists.Callback2;
import material.Colors;
import material.ColorsLocal;
import material.ComponentColors;
import material.SwitchColorSet;
import messages.Messages;
import name.FqName;
import nodes.ComposeUi;
import nodes.FieldOption;
import producers.FlowProducer;
import ranges.IndexRange;
import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import scopes.Scope;
import strings.CharSequences;
import support.ArgumentChecks;
import support.Constants;
import text.TextRangeUtils;
import weights.LayoutWeight;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;

import android.view.inputmethod.ExtractedText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * createQueue is the only instance method; every other member shown is static and needs no
 * instance.
 */
public class Utils implements QueueFactory {
    public static Holder holder;

    /**
     * Always returns a new mutable ArrayList: an empty one for zero arguments, otherwise one built
     * from an ArrayView over the varargs array. listOfArray below does the same but skips the null
     * check.
     */
    public static ArrayList arrayListOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayView(elements, true));
    }


    /**
     * Shrinks a list to the cheapest equivalent form: size 0 gives the shared Defaults.EMPTY, size
     * 1 gives a singleton list holding element 0, and any larger list is returned as the same
     * instance. For example, a one-element list [x] becomes singletonList(x), while [x, y] comes
     * back unchanged.
     */
    public static final List compactList(List<? extends Object> list) {
        int size = list.size();
        if (size == 0) {
            return Defaults.EMPTY;
        }
        if (size != 1) {
            return list;
        }
        return singletonListOf(list.get(0));
    }

    /**
     * Returns a new list filled by collectPackageFragmentsInto, so the caller gets its own list
     * whichever provider kind is passed.
     */
    public static final ArrayList collectPackageFragments(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        collectPackageFragmentsInto(packageFragmentProvider, fqName, arrayList);
        return arrayList;
    }

    /**
     * Scans bytes from index up to limit and returns 0 when every sequence there is complete and
     * well formed, -1 on a malformed sequence, and otherwise a nonzero value packing the bytes of
     * an incomplete sequence cut off at limit. Bytes are signed, so values of -1 and below are the
     * unsigned 0x80 to 0xFF range. Example: the three bytes E2 82 AC are -30, -126, -84; -30 falls
     * in the three-byte branch, both following bytes are at most -65 (0xBF), so index advances by
     * 3 and the scan returns 0.
     */
    public static int indexOfMalformedUtf8(byte[] bytes, int index, int limit) {
        // Fast path: nonnegative bytes are single-byte ASCII and need no further checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte first = bytes[index];
                if (first < 0) {
                    // Lead bytes below -32 (under 0xE0 unsigned) start two-byte sequences.
                    if (first < -32) {
                        if (next >= limit) {
                            // The lead is the last byte, so the sequence is incomplete; the lead
                            // byte itself is returned as the nonzero packed state.
                            return first;
                        }
                        // Leads below -62 (0xC0 and 0xC1) would encode overlong forms and fall
                        // through to -1, as does a second byte above -65 that is not a
                        // continuation byte.
                        if (first >= -62) {
                            int afterSecond = index + 2;
                            if (bytes[next] <= -65) {
                                index = afterSecond;
                                continue;
                            }
                        }
                        return -1;
                    }
                    // Leads from -32 to -17 (0xE0 to 0xEF) start three-byte sequences.
                    if (first < -16) {
                        // Fewer than two bytes follow the lead, so decodeUtf8Tail packs what
                        // remains or reports it malformed.
                        if (next >= limit - 1) {
                            return decodeUtf8Tail(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        // After 0xE0 a second byte below 0xA0 would be overlong, and after 0xED a
                        // second byte of 0xA0 or more would encode a surrogate; both cases and any
                        // non-continuation byte give -1.
                        if (second > -65 || ((first == -32 && second < -96) || (first == -19 && second >= -96) || bytes[thirdIndex] > -65)) {
                            return -1;
                        }
                        index += 3;
                    } else {
                        // Four-byte leads need three more bytes; with fewer left the tail is
                        // handed to decodeUtf8Tail.
                        if (next >= limit - 2) {
                            return decodeUtf8Tail(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        int second = bytes[next];
                        // The shift arithmetic combines the low lead bits with the second byte and
                        // is nonzero exactly when the pair falls outside the permitted four-byte
                        // range, which covers overlong forms and leads past 0xF4.
                        if (second > -65 || (((first << 28) + (second + 112)) >> 30) != 0) {
                            return -1;
                        }
                        int fourthIndex = index + 3;
                        if (bytes[thirdIndex] > -65 || bytes[fourthIndex] > -65) {
                            return -1;
                        }
                        index += 4;
                    }
                } else {
                    index = next;
                }
            }
            // The loop ran to limit without finding an error or a cut-off sequence.
            return 0;
        }
        return 0;
    }

    /**
     * Always throws; callers that need a value after this call must supply their own unreachable
     * return or throw.
     */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Reports the whole text to the input method: startOffset 0 and partialStartOffset -1 mean the
     * extracted text is the full content rather than a changed range.
     */
    public static final ExtractedText toExtractedText(TextValue value) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = value.annotated.text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = value.annotated.text.length();
        extractedText.partialStartOffset = -1;
        long selection = value.selection;
        // The selection is packed in one long; TextRangeUtils splits it into its start and end
        // offsets.
        extractedText.selectionStart = TextRangeUtils.startOf(selection);
        extractedText.selectionEnd = TextRangeUtils.endOf(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
        extractedText.flags = !CharSequences.contains(value.annotated.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Loads with initialize set to false so the class's static initializers do not run, and turns
     * ClassNotFoundException into null.
     */
    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        Intrinsics.checkNotNullParameter(classLoader, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // Converts the long as an unsigned value.
    public static final double longToDouble(long value) {
        // The unsigned shift keeps the top 53 bits as a nonnegative long that converts to double
        // without loss; multiplying by 2048 restores their weight and the low 11 bits are added
        // back. For -1L this gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64 as a double.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /**
     * Runs block against each view lifecycle owner the fragment publishes: the owner LiveData
     * becomes a Flow, passes through FlowUtils.transformLatest with a LatestTransform wrapping
     * block, is wrapped in a FlowProducer flow and is launched in coroutineScope. The resulting
     * Job goes to a JobCanceller that is added as an observer of the fragment's own lifecycle.
     */
    public static final void collectInViewLifecycle(Scope coroutineScope, Fragment fragment, Action block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LiveData<LifecycleOwner> viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwnerLiveData, "fragment.viewLifecycleOwnerLiveData");
        Flow flow = FlowUtils.transformLatest(FlowLiveDataConversions.asFlow(viewLifecycleOwnerLiveData), new LatestTransform(block, null));
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Job launchIn = FlowKt.launchIn(FlowKt.flow(new FlowProducer(flow, null)), coroutineScope);
        fragment.getLifecycle().a(new JobCanceller(launchIn));
    }

    /**
     * Escapes each byte C-style: double quote, apostrophe and backslash get a backslash, the seven
     * control codes 7 to 13 get their letter escapes, other printable ASCII is copied, and
     * everything else becomes a backslash plus three octal digits.
     */
    public static String escapeBytesToString(I2_2 byteString) {
        StringBuilder builder = new StringBuilder(byteString.o());
        for (int i = 0; i < byteString.o(); i++) {
            byte byteAt = byteString.b(i);
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                builder.append("\\a");
                                // continue here advances the for loop, not just the switch, so no
                                // other branch appends for this byte.
                                continue;
                            case 8:
                                builder.append("\\b");
                                continue;
                            case 9:
                                builder.append("\\t");
                                continue;
                            case 10:
                                builder.append("\\n");
                                continue;
                            case 11:
                                builder.append("\\v");
                                continue;
                            case 12:
                                builder.append("\\f");
                                continue;
                            case 13:
                                builder.append("\\r");
                                continue;
                            default:
                                if (byteAt < 32 || byteAt > 126) {
                                    builder.append('\\');
                                    // Negative bytes widen with sign extension, but masking after
                                    // each shift keeps only the low eight bits. For byte -1 (0xFF)
                                    // the digits are 3, 7, 7, giving \377.
                                    builder.append((char) (((byteAt >>> 6) & 3) + 48));
                                    builder.append((char) (((byteAt >>> 3) & 7) + 48));
                                    builder.append((char) ((byteAt & 7) + 48));
                                } else {
                                    builder.append((char) byteAt);
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static String formatMessage(String template, Object... args) {
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            String text;
            if (obj == null) {
                text = "null";
            } else {
                try {
                    // A toString that throws does not abort formatting; the failure is logged at
                    // WARNING and the argument is replaced by a marker of the form <Class@hash
                    // threw ExceptionClass>.
                    text = obj.toString();
                } catch (Exception e) {
                    String objectName = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectName);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String name = e.getClass().getName();
                    int length = String.valueOf(objectName).length();
                    // The 9 extra characters are the "<", " threw " and ">" pieces around the two
                    // names.
                    StringBuilder sb = new StringBuilder(length + 9 + name.length());
                    Joiners.appendAll(sb, "<", objectName, " threw ", name);
                    sb.append(">");
                    text = sb.toString();
                }
            }
            args[index] = text;
        }
        // Capacity guesses 16 characters per argument on top of the template; the builder grows if
        // that is too small.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append((CharSequence) template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        // Appends whatever follows the last substituted placeholder, or the whole template if none
        // matched.
        builder.append((CharSequence) template, start, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
    
    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size. The negative-size branch is
     * reached only when index is nonnegative and size is negative, and it throws
     * IllegalArgumentException instead.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String msg;
            if (index < 0) {
                msg = LaunchUtils.format("%s (%s) must not be negative", new Object[] { "index", Integer.valueOf(index) });
            } else if (size < 0) {
                throw new IllegalArgumentException(Messages.build(26, "negative size: ", size));
            } else {
                msg = LaunchUtils.format("%s (%s) must be less than size (%s)", new Object[] { "index", Integer.valueOf(index), Integer.valueOf(size) });
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }
    
    /**
     * Folds the elements through a j_2 callback, front to back when ascend is true and back to
     * front otherwise. It takes one or two arguments: the callback expression and an optional
     * initial value. The callback receives the running value, the element, the index as an i_2 and
     * the array. Positions where array.A(i) is false are skipped. An h_2 result aborts with
     * IllegalStateException.
     */
    public static p_2 reduceList(f_2 array, Interpreter interp, ArrayList arguments, boolean ascend) {
        p_2 callback;
        p_2 previous;
        ArgumentChecks.checkMinArgs(1, "reduce", arguments);
        ArgumentChecks.checkMaxArgs(2, "reduce", arguments);
        callback = interp.evaluate((p_2) arguments.get(0));
        if (!(callback instanceof j_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }

        if (arguments.size() == 2) {
            previous = interp.evaluate((p_2) arguments.get(1));
            if (previous instanceof h_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // Without an initial value the first visited element seeds the fold, so the value of
            // array.v() used as the count must be nonzero.
            int size = array.v();
            if (size == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            previous = null;
        }
        j_2 callbackFunction = (j_2) callback;
        int arraySize = array.v();
        // start, end and step describe either direction. For v() = 3 and ascend false: start 2,
        // end 0, step -1.
        int start = ascend ? 0 : arraySize - 1;
        int end = ascend ? arraySize - 1 : 0;
        int step = ascend ? 1 : -1;
        // With no initial value, the element at start is taken directly as the seed and the loop
        // begins one step further. In the example above, the seed is w(2) and the loop visits 1
        // and then 0.
        if (previous == null) {
            previous = array.w(start);
            start += step;
        }

        // (end - i) * step stays nonnegative while i has not passed end in the travel direction:
        // ascending it means i <= end, descending it means i >= 0.
        for (int i = start; (end - i) * step >= 0; i += step) {
            if (array.A(i)) {
                previous = callbackFunction.a(interp, Arrays.asList(new p_2[]{previous, array.w(i), new i_2((double) i), array}));
                if (previous instanceof h_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }

        return previous;
    }
    
    /**
     * True for null or a zero-length string; whitespace counts as content.
     */
    public static boolean isNullOrEmpty(String string) {
        int flag = Constants.DEFAULT_FLAG;
        return string == null || string.isEmpty();
    }
    
    /**
     * Calls callable on each index from array.u() for which array.A(index) holds, passing the
     * element, the index as an i_2 and the array. The callback result, not the element, is stored
     * at that index in a new f_2. A result whose zze() equals breakValue stops the scan and
     * returns what was collected so far. With skipValue null every result is stored; otherwise
     * only results whose zze() equals skipValue are stored.
     */
    public static f_2 filterIndices(f_2 array, Interpreter interp, o_2 callable, Boolean breakValue, Boolean skipValue) {
        f_2 result = new f_2();
        Iterator<Integer> iterator = array.u();

        while(true) {
            int index;
            // Inner loop skips indices that fail A before the callback runs, and returns once the
            // iterator is exhausted.
            do {
                if (!iterator.hasNext()) {
                    return result;
                }

                index = iterator.next().intValue();
            } while(!array.A(index));

            p_2 shouldAdd = callable.a(interp, Arrays.asList(new p_2[]{array.w(index), new i_2((double)index), array}));
            if (shouldAdd.zze().equals(breakValue)) {
                break;
            }

            if (skipValue == null || shouldAdd.zze().equals(skipValue)) {
                result.y(index, shouldAdd);
            }
        }

        return result;
    }
    
    /**
     * Accepts 0 <= fromIndex <= toIndex <= size. The message is chosen in order: a bad start
     * index, then a bad end index, then an end before the start. Example: (2, 1, 5) passes both
     * bound checks and reports "end index (1) must not be less than start index (2)".
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        String msg;

        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            if (fromIndex < 0 || fromIndex > size) {
                msg = outOfBoundsMessage(fromIndex, size, "start index");
            } else if (toIndex < 0 || toIndex > size) {
                msg = outOfBoundsMessage(toIndex, size, "end index");
            } else {
                msg = LaunchUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(toIndex), Integer.valueOf(fromIndex));
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }  // checkFromToIndex()
    
    /**
     * Builds the message for an index that is negative or above size. A negative size does not
     * produce a message; it throws IllegalArgumentException instead.
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return LaunchUtils.format("%s (%s) must not be negative", desc, index);
        }

        if (size < 0) {
            throw new IllegalArgumentException(Messages.build(26, "negative size: ", size));
        }

        return LaunchUtils.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }
    
    /**
     * Wraps the weight in a LayoutWeight whose second value is fixed at 1.0F.
     */
    public static LayoutWeight toWeight(float weight) {
        return new LayoutWeight(weight, 1.0F);
    }
    
    /**
     * Emits one layout node with the default empty measure policy and the given modifier. It opens
     * three replaceable groups and the node, then closes them in reverse, so the composer's slot
     * structure stays balanced for the next recomposition.
     */
    public static final void surfaceLayout(Modifier modifier, Composer $composer) {
        $composer.startReplaceableGroup(-72882467);
        EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.DEFAULT;
        $composer.startReplaceableGroup(544976794);
        int compositeKeyHash = $composer.currentCompositeKeyHash();
        Modifier composedModifier = androidx.compose.ui.c_2.b($composer, modifier);
        CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
        ComposeUi.Companion.getClass();
        e_2$a createNode = ComposeUi.Constructor.createNode;
        $composer.startReplaceableGroup(1405779621);
        
        // The node type needs an Applier of the expected kind; otherwise ComposeErrors reports it,
        // and the throw null only satisfies the compiler because that call does not return.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposeErrors.throwApplierError();
            throw null;
        } else {
            $composer.startNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated.
            if ($composer.isInserting()) {
                $composer.createNode(new CreateNode(createNode));
            } else {
                $composer.useNode();
            }
            
            Updater.set($composer, measurePolicy, ComposeUi.Constructor.setMeasurePolicy);
            Updater.set($composer, localMap, ComposeUi.Constructor.setLocalMap);
            Updater.set($composer, composedModifier, ComposeUi.Constructor.setModifier);
            FieldOption setCompositeKeyHash = ComposeUi.Constructor.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, which avoids an update on every recomposition.
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                Reconciler.reconcile(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }

            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
        }
    } // surfaceLayout()
    
    /**
     * Same result as arrayListOf, without the null check on elements.
     */
    public static ArrayList listOfArray(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayView(elements, true));
    }
    
    /**
     * Binary search over the whole list, which must be sorted ascending under
     * Helpers.compareNullable. It returns the match index, or -(insertionPoint + 1) when absent.
     * Example: [1, 3, 5] with key 4 narrows to low 2 and returns -3. With high equal to size the
     * two range checks cannot fail.
     */
    public static int binarySearchInList(ArrayList list, Comparable key) {
        int high = list.size();
        Intrinsics.checkNotNullParameter(list, "<this>");
        
        int low = 0;
        int size = list.size();
        if (high < low) {
            throw new IllegalArgumentException(MessageBuilder.build("fromIndex (", low, ") is greater than toIndex (", high, ")."));
        } else if (high > size) {
            throw new IndexOutOfBoundsException(MessageBuilder.build("toIndex (", high, ") is greater than size (", size, ")."));
        } else {
            --high;
            
            while(low <= high) {
                // + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
                // stays correct even if the sum overflows int.
                int midIndex = low + high >>> 1;
                int cmp = Helpers.compareNullable((Comparable)list.get(midIndex), key);
                if (cmp < 0) {
                    low = midIndex + 1;
                } else {
                    if (cmp <= 0) {
                        return midIndex;
                    }
                    
                    high = midIndex - 1;
                }
            }
            int insertionPoint = low + 1;
            return -insertionPoint;
        }
    } // binarySearchInList()
    
    /**
     * Seals a list that must be a Callback2 (otherwise the cast throws ClassCastException) and has
     * no owner. It freezes and marks the list, then returns it if nonempty or the shared
     * Callback2.EMPTY if not.
     */
    public static Callback2 buildImmutable(List builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Callback2 list = (Callback2)builder;
        if (list.owner != null) {
            throw new IllegalStateException();
        } else {
            list.freeze();
            list.frozen = true;
            if (list.size > 0) {
                return list;
            } else {
                return Callback2.EMPTY;
            }
        }
    } // buildImmutable()
    
    /**
     * Appends a short class tag, a { and the identity hash in hex, or "null" for a null value.
     */
    public static void appendObjectTag(LifecycleOwner value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else {
            String tag = value.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the part of the full name after the
            // last dot is used instead, e.g. Outer$1.
            if (tag.length() <= 0) {
                tag = value.getClass().getName();
                int index = tag.lastIndexOf('.');
                if (index > 0) {
                    tag = tag.substring(index + 1);
                }
            }

            sb.append(tag);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(value)));
        }
    } // appendObjectTag()
    
    /**
     * Counts whole days from calendar to other by resetting both to midnight: fields 11 to 14 are
     * HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Both Calendar arguments are modified in place.
     * Example: 01:00 on one day and 23:00 the next day both become midnight and give 1; a negative
     * value means other is earlier.
     */
    public static final long daysBetween(Calendar calendar, Calendar other) {
        Intrinsics.checkNotNullParameter(other, "other");
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        other.set(11, 0);
        other.set(12, 0);
        other.set(13, 0);
        other.set(14, 0);
        // Field 16 is DST_OFFSET; forcing it to 0 on both keeps a daylight-saving change between
        // the dates from shifting the difference by an hour, which the truncating convert below
        // would otherwise turn into one day fewer.
        calendar.set(16, 0);
        other.set(16, 0);
        return TimeUnit.DAYS.convert(other.getTimeInMillis() - calendar.getTimeInMillis(), TimeUnit.MILLISECONDS);
    } // daysBetween()
    
    public static final Modifier withGraphicsLayer(Modifier modifier, Shape shape) {
        // The two graphics-layer helpers differ only in the shape passed and the final integer
        // argument handed to a_2.b.
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, shape, true, 124927);
    }
    
    public static final Modifier withDefaultGraphicsLayer(Modifier modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (Shape)null, true, 126975);
    }
    
    /**
     * Lets a PackageFragmentCollector add its fragments directly into arrayList; any other
     * provider's fragment collection is appended with addAll.
     */
    public static final void collectPackageFragmentsInto(PackageFragmentProvider packageFragmentProvider, FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (packageFragmentProvider instanceof PackageFragmentCollector) {
            ((PackageFragmentCollector)packageFragmentProvider).collectInto(fqName, arrayList);
        } else {
            arrayList.addAll(packageFragmentProvider.getPackageFragments(fqName));
        }
    }
    
    /**
     * Builds the eight colors of a SwitchColorSet. Set bits 1, 64, 128 and 256 of flags replace
     * checkedThumbColor, checkedTrackColor, checkedBorderColor and uncheckedBorderColor with
     * values derived from the current LocalColors. The other colors are always derived here, and
     * some are passed on with alpha 0.54 or 0.38. The replaceable group opened first is closed
     * before returning.
     */
    public static SwitchColorSet resolveColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long uncheckedBorderColor, Composer $composer, int flags) {
        $composer.startReplaceableGroup(-1032127534);
        if ((flags & 1) != 0) {
            checkedThumbColor = ((ColorSpec)((Colors)$composer.consume(ColorsLocal.LocalColors)).contentColorState.getValue()).value;
        }
        
        long checkedIconColor = ((Colors)$composer.consume(ColorsLocal.LocalColors)).i();
        long uncheckedTrackColor = ((Colors)$composer.consume(ColorsLocal.LocalColors)).e();
        if ((flags & 64) != 0) {
            checkedTrackColor = ColorBlend.blend(ColorSpec.withAlpha(checkedThumbColor, AlphaLevels.getAlpha($composer, 6)), ((Colors)$composer.consume(ColorsLocal.LocalColors)).i());
        }
        
        if ((flags & 128) != 0) {
            checkedBorderColor = ColorBlend.blend(ColorSpec.withAlpha(checkedThumbColor, AlphaLevels.getAlpha($composer, 6)), ((Colors)$composer.consume(ColorsLocal.LocalColors)).i());
        }
        
        if ((flags & 256) != 0) {
            uncheckedBorderColor = ColorBlend.blend(ColorSpec.withAlpha(checkedIconColor, AlphaLevels.getAlpha($composer, 6)), ((Colors)$composer.consume(ColorsLocal.LocalColors)).i());
        }
        
        long uncheckedIconColor = ColorBlend.blend(ColorSpec.withAlpha(uncheckedTrackColor, AlphaLevels.getAlpha($composer, 6)), ((Colors)$composer.consume(ColorsLocal.LocalColors)).i());
        SwitchColorSet colors = new SwitchColorSet(checkedThumbColor, ColorSpec.withAlpha(checkedThumbColor, (float)0.54),
                checkedIconColor, ColorSpec.withAlpha(uncheckedTrackColor, (float)0.38), checkedTrackColor,
                ColorSpec.withAlpha(checkedBorderColor, (float)0.54), uncheckedBorderColor, ColorSpec.withAlpha(uncheckedIconColor, (float)0.38));
        
        $composer.endReplaceableGroup();
        return colors;
    } // resolveColors()
    
    /**
     * Returns a remembered ComponentColors built from five colors derived from LocalColors,
     * rebuilding it only when one of those colors changes or nothing is remembered yet.
     */
    public static ComponentColors rememberCardColors(Composer $composer) {
        $composer.startReplaceableGroup(469524104);
        Object[] keys = new Object[5];
        long baseColor = ((Colors)$composer.consume(ColorsLocal.LocalColors)).h();
        long mediumColor = ColorSpec.withAlpha(((Colors)$composer.consume(ColorsLocal.LocalColors)).e(), 0.6F);
        long accentColor = ((Colors)$composer.consume(ColorsLocal.LocalColors)).i();
        long disabledColor = ColorSpec.withAlpha(((Colors)$composer.consume(ColorsLocal.LocalColors)).e(), AlphaLevels.getAlpha($composer, 6));
        long disabledBaseColor = ColorSpec.withAlpha(baseColor, AlphaLevels.getAlpha($composer, 6));
        keys[0] = new ColorSpec(baseColor);
        keys[1] = new ColorSpec(mediumColor);
        keys[2] = new ColorSpec(accentColor);
        keys[3] = new ColorSpec(disabledColor);
        keys[4] = new ColorSpec(disabledBaseColor);
        $composer.startReplaceableGroup(-568225417);
        boolean invalid = false;
        
        for(int keyIndex = 0; keyIndex < 5; ++keyIndex) {
            // |= rather than || makes changed run for every key on every composition, so each
            // key's slot is compared and updated even after an earlier key has already changed.
            invalid |= $composer.changed(keys[keyIndex]);
        }
        
        Object value = $composer.rememberedValue();
        if (invalid || value == Composer.Companion.Empty) {
            // Fully transparent copies of three of the colors are passed alongside them into
            // ComponentColors.
            long clearAccentColor = ColorSpec.withAlpha(accentColor, 0.0F);
            long clearBaseColor = ColorSpec.withAlpha(baseColor, 0.0F);
            long clearDisabledColor = ColorSpec.withAlpha(disabledColor, 0.0F);
            ComponentColors created = new ComponentColors(accentColor, clearAccentColor, baseColor, clearBaseColor, disabledColor,
                    clearDisabledColor, disabledBaseColor, baseColor, mediumColor, disabledColor, disabledBaseColor);
            $composer.updateRememberedValue(created);
            value = created;
        }
        
        $composer.endReplaceableGroup();
        ComponentColors colors = (ComponentColors)value;
        $composer.endReplaceableGroup();
        return colors;
    }
    
    /**
     * Keeps position when key is null or the adapter is empty. It also keeps position when the
     * item already there has that key. Otherwise it asks the adapter where the key now is, and
     * falls back to position when the adapter returns -1.
     */
    public static final int findPositionForKey(int position, KeyedAdapter adapter, Object key) {
        if (key != null && adapter.getItemCount() != 0) {
            if (position < adapter.getItemCount() && Intrinsics.areEqual(key, adapter.getKeyAt(position))) {
                return position;
            } else {
                int found = adapter.getPositionForKey(key);
                return found != -1 ? found : position;
            }
        } else {
            return position;
        }
    } // findPositionForKey()
    
    public static final int getDayOfWeek(Calendar calendar) {
        // Field 7 is DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday).
        return calendar.get(7);
    }
    
    public static IndexRange indicesOf(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // An empty collection gives the range 0 to -1, which has no elements.
        return new IndexRange(0, collection.size() - 1, 1);
    }
    
    public static int lastIndexOf(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Returns -1 for an empty list.
        return list.size() - 1;
    }
    
    /**
     * Maps the styles 0 to 3, which are DateFormat FULL, LONG, MEDIUM and SHORT, to fixed US
     * patterns joined by a space. Time styles 0 and 1 share one pattern. Example: (2, 3) gives
     * "MMM d, yyyy h:mm a". Any other style throws IllegalArgumentException.
     */
    public static SimpleDateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder formatBuilder = new StringBuilder();
        String datePattern;
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle != 3) {
                        throw new IllegalArgumentException(HashUtils.buildMessage("Unknown DateFormat style: ", dateStyle));
                    }

                    datePattern = "M/d/yy";
                } else {
                    datePattern = "MMM d, yyyy";
                }
            } else {
                datePattern = "MMMM d, yyyy";
            }
        } else {
            datePattern = "EEEE, MMMM d, yyyy";
        }

        formatBuilder.append(datePattern).append(" ");
        String timePattern;
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    throw new IllegalArgumentException(HashUtils.buildMessage("Unknown DateFormat style: ", timeStyle));
                }

                timePattern = "h:mm a";
            } else {
                timePattern = "h:mm:ss a";
            }
        } else {
            timePattern = "h:mm:ss a z";
        }

        String pattern = formatBuilder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }
    
    /**
     * Packs a lead byte and one continuation byte into a state value, with byte1 in bits 8 and up
     * since << binds tighter than ^. A lead above -12 (0xF4) or a non-continuation second byte
     * gives -1.
     */
    public static int combineUtf8Bytes(int byte0, int byte1) {
        return byte0 <= -12 && byte1 <= -65 ? byte0 ^ byte1 << 8 : -1;
    }

    /**
     * Packs the bytes of a sequence truncated at limit. index points just past the lead, so
     * remaining counts the bytes already read after it. The callers in indexOfMalformedUtf8 reach
     * this only with 0 to 2 remaining, so the AssertionError marks any other count.
     */
    public static int decodeUtf8Tail(byte[] bytes, int index, int limit) {
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return first > -12 ? -1 : (int) first;
        }
        if (remaining == 1) {
            return combineUtf8Bytes(first, bytes[index]);
        }
        if (remaining == 2) {
            byte second = bytes[index];
            byte third = bytes[index + 1];
            if (first <= -12 && second <= -65 && third <= -65) {
                return first ^ (second << 8) ^ (third << 16);
            }
            return -1;
        }
        throw new AssertionError();
    }
    
    /**
     * Probes the boot class loader (null loader) for android.app.Application without initializing
     * it; any Exception means it is absent.
     */
    public static boolean isAndroidRuntime() {
        try {
            Class.forName("android.app.Application", false, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * A PackageFragmentCollector answers directly; other providers have their fragments collected
     * into a list that is tested for emptiness.
     */
    public static final boolean hasPackageFragment(PackageFragmentProvider packageFragmentProvider, FqName fqName) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return packageFragmentProvider instanceof PackageFragmentCollector ? ((PackageFragmentCollector)packageFragmentProvider).containsFragment(fqName) : !collectPackageFragments(packageFragmentProvider, fqName).isEmpty();
    }
    
    /**
     * Linear interpolation: fraction 0 gives start and 1 gives stop. Example: (10, 20, 0.25) gives
     * 12.5. Fractions outside 0 to 1 extrapolate.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return ((1 - fraction) * start) + (fraction * stop);
    }
    
    public static final int lerpInt(float f, int first, int second) {
        // The difference is scaled in double and passed to roundDoubleToInt before first is added.
        // Example: (0.5F, 10, 20) scales 10 to 5.0, giving 15 plus any rounding.
        return ScreenHelper.roundDoubleToInt(((double)(second - first) * (double)f)) + first;
    }
    
    /**
     * Collections.singletonList gives an immutable list of size one; element may be null.
     */
    public static List singletonListOf(Object element) {
        List<Object> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
    
    public static List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Zero arguments give the shared Defaults.EMPTY instead of a new list.
        return elements.length > 0 ? ArrayOps.asList(elements) : Defaults.EMPTY;
    }
    
    public static List listOfNullable(Object element) {
        // Null gives the shared empty list; anything else gives a one-element list.
        return element != null ? singletonListOf(element) : Defaults.EMPTY;
    }

    @Override
    public Object createQueue() {
        // Each call returns a new, separate deque; ArrayDeque rejects null elements.
        return new ArrayDeque();
    }

}
