/*
 * Gathers static helpers used across the app: Compose focus-tree requests, ASN.1 structure dumps
 * and distinguished-name value rendering, digest and elliptic-curve parameter lookups, and
 * conversions from bulk API responses into inventory, person, place and UI models. The focus
 * helpers depend on one another. requestFocus and captureFocus open a transaction on the focus
 * owner. findActiveFocusResult then yields a result that decides whether requestFocusInternal
 * runs, and requestFocusInternal, requestFocusForChild, clearFocus and grantFocus change node
 * states with ancestors handled before the node itself. The ASN.1 helpers recurse through
 * appendAsn1Dump, with appSpecificToString and dumpAsString as entry points, while appendRdn,
 * appendTypeAndValue and canon build on valueToString. The mapping helpers substitute fixed
 * defaults (-1, empty text, false) for missing response fields.
 */
package app.util

import androidx.compose.ui.focus.FocusTargetNode
import categories.Category
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import common.CommonFunctions
import dates.DateProvider
import dispatchers.DefaultDispatchers
import dispatchers.DispatcherProvider
import formatting.Formatters
import app.inventory.dao.InventoryItemDetails
import inventoryui.InventoryItemUiModel
import items.InventoryItem
import items.InventoryListItem
import java.io.IOException
import java.math.BigInteger
import java.util.Hashtable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.compose.controls.EducationModalData
import onekey.compose.controls.EducationModalParams
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.data.primitive.ToolId
import onekey.inventory.bulk.CategoryBulkResponse
import onekey.inventory.bulk.InventoryItemBulkResponse
import onekey.people.data.PersonImpl
import onekey.people.data.PersonResponse
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import person.model.PersonInfo

object Helpers {

    @JvmField var instance: Helpers? = null

    @JvmField var graphicsState: B0.s0_2? = null

    @JvmField var graphicsValue: B0.b0_2? = null

    @JvmField var drawState: D0.a_2? = null

    // True when all four corners share the same radius in both directions.
    @JvmStatic fun hasUniformCorners(rect: A0.f_2): Boolean {
        // The top-left corner's b value is the single reference; each of the other seven values
        // must equal it, and the first mismatch falls through to the false at the end.
        val topLeft = rect.e
        if (A0.a_2.b(topLeft) == A0.a_2.c(topLeft)) {
            val topRight = rect.f
            if (A0.a_2.b(topLeft) == A0.a_2.b(topRight) && A0.a_2.b(topLeft) == A0.a_2.c(topRight)) {
                val bottomRight = rect.g
                if (A0.a_2.b(topLeft) == A0.a_2.b(bottomRight) && A0.a_2.b(topLeft) == A0.a_2.c(bottomRight)) {
                    val bottomLeft = rect.h
                    if (A0.a_2.b(topLeft) == A0.a_2.b(bottomLeft) && A0.a_2.b(topLeft) == A0.a_2.c(bottomLeft)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Needs both conditions: the tick's productId must report isTrackingDevice(), and typeName
     * must equal one of three resource strings. A null tick or productId gives false even when the
     * type name matches, and the three strings are looked up on every call regardless. The second
     * and third resource ids are the same ones getProductTypeName picks for gateways and devices.
     */
    @JvmStatic fun isTrackingDeviceItem(item: InventoryItemDetails, resourceProvider: ResourceProvider): Boolean {
        val productId = item.tick?.productId
        val isTrackingDevice = productId != null && productId.isTrackingDevice()
        val trackerName = resourceProvider.getString(2131889581)
        val typeName = item.typeName
        val matchesTracker = typeName == trackerName
        val matchesGateway = typeName == resourceProvider.getString(2131886534)
        val matchesDevice = typeName == resourceProvider.getString(2131886539)
        return isTrackingDevice && (matchesTracker || matchesGateway || matchesDevice)
    }

    @JvmStatic fun <T> arrayIterator(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    @JvmStatic fun defaultFor(value: cb.m_2): Oa.e_2 {
        return Oa.e_2.g
    }

    /**
     * Returns other only when f compares strictly lower; on a tie f itself is returned, so for
     * equal values the first argument wins.
     */
    @JvmStatic fun maxOf(f: l1.f_2, other: l1.f_2): Comparable<*> {
        return if (f.compareTo(other) < 0) other else f
    }

    /**
     * Renders one application-specific element as text for appendAsn1Dump, with label placed
     * before "ApplicationSpecific[tag]". The value is first converted with Ds.b_2.H; its
     * isConstructed flag picks between a multi-line dump of the inner elements and a single line
     * carrying the converted content bytes in parentheses.
     */
    @JvmStatic fun appSpecificToString(label: String, indent: String, value: Ds.u_2, newline: String): String {
        val appSpecific = Ds.b_2.H(value)
        val buffer = StringBuffer()
        val isConstructed = appSpecific.c
        val tag = appSpecific.d
        // Constructed content is reparsed as a sequence, and each element is dumped four spaces
        // deeper than indent through appendAsn1Dump, so nesting recurses back into the general
        // dumper.
        if (isConstructed) {
            try {
                val sequence = Ds.w_2.J(appSpecific.J())
                buffer.append(indent + label + " ApplicationSpecific[" + tag + "]" + newline)
                val elements = sequence.L()
                while (elements.hasMoreElements()) {
                    appendAsn1Dump("$indent    ", elements.nextElement() as Ds.u_2, buffer)
                }
            } catch (e: IOException) {
                // A parse failure is not rethrown; the exception's text is appended to the buffer,
                // and the partial output is still returned.
                buffer.append(e)
            }
            return buffer.toString()
        }
        // Primitive content produces exactly one line, with the newline argument appended at the
        // end.
        val bytes = lu.a_2.b(appSpecific.e)
        return indent + label + " ApplicationSpecific[" + tag + "] (" +
            lu.h_2.a(mu.e_2.d(bytes, 0, bytes.size)) + ")" + newline
    }

    /**
     * A null dueDate gives false. Otherwise the result is true when
     * CommonFunctions.dateDifference, given the current date first and the due date second,
     * returns zero or less.
     */
    @JvmStatic fun hasPassed(item: InventoryItemDetails, dateProvider: DateProvider): Boolean {
        val date = item.dueDate
        return date != null && CommonFunctions.dateDifference(dateProvider.currentDate(), date) <= 0L
    }

    /**
     * Recursive helper that follows the chain of children returned by z0.A_2.c down from node and
     * yields the first non-None outcome. Ordinals 0 and 3 of F1() yield None, and ordinal 2 yields
     * Cancelled. Ordinal 1 requires a child and throws IllegalArgumentException when there is
     * none. direction is only passed through to the recursive call.
     */
    @JvmStatic fun performCustomClearFocus(node: FocusTargetNode, direction: Int): z0.b_2 {
        var result = z0.b_2.None
        when (node.F1().ordinal) {
            0 -> {}
            1 -> {
                val child = z0.A_2.c(node) ?: throw IllegalArgumentException("ActiveParent with no focused child")
                var childResult: z0.b_2? = performCustomClearFocus(child, direction)
                // A None answer from the child is turned into null so that it means no decision.
                // Only then does this node run its own guarded block; otherwise the child's answer
                // is returned unchanged.
                if (childResult == result) {
                    childResult = null
                }
                if (childResult == null) {
                    // K1 is true only while the block runs and is reset in finally, even on an
                    // exception, so a nested call reaching this node during that time skips the
                    // block.
                    if (!node.K1) {
                        node.K1 = true
                        try {
                            node.E1().k
                            z0.r_2.b
                        } finally {
                            node.K1 = false
                        }
                    }
                } else {
                    result = childResult
                }
            }
            2 -> result = z0.b_2.Cancelled
            3 -> {}
            else -> throw D7.b_2(1)
        }
        return result
    }

    /**
     * Uses L1 the same way performCustomClearFocus uses K1. It is set for the duration of the try
     * block and reset in finally, so a reentrant call on the same node returns without running the
     * block again.
     */
    @JvmStatic fun performCustomEnter(node: FocusTargetNode) {
        if (!node.L1) {
            node.L1 = true
            try {
                node.E1().j
                z0.r_2.b
            } finally {
                node.L1 = false
            }
        }
    }

    /**
     * Returns the outcome that decides whether node may take focus, with None meaning nothing
     * intervenes. Ordinals 0 and 2 return None at once, and ordinal 1 delegates to
     * performCustomClearFocus on the current child. Only ordinal 3 walks up to the nearest
     * FocusTargetNode ancestor and acts on that ancestor's ordinal. requestFocus passes direction
     * 7, and the value is forwarded unchanged to the recursive calls.
     */
    @JvmStatic fun findActiveFocusResult(node: FocusTargetNode, direction: Int): z0.b_2 {
        var result = z0.b_2.None
        when (node.F1().ordinal) {
            0 -> return result
            1 -> {
                val child = z0.A_2.c(node) ?: throw IllegalArgumentException("ActiveParent with no focused child")
                return performCustomClearFocus(child, direction)
            }
            2 -> return result
            3 -> {}
            else -> throw D7.b_2(1)
        }
        // Walk up the ancestors to the nearest focus target node.
        val self = node.c
        // The walk needs node.c to have J1 set; on a node without it the call throws instead of
        // returning a result.
        if (!self.J1) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The search starts at y of node.c, not at node itself, so node is never its own match.
        var ancestor: androidx.compose.ui.e_2.c_2? = self.y
        var layoutNode: androidx.compose.ui.node.e_2? = Q0.j_2.e(node)
        var found: androidx.compose.ui.e_2.c_2? = null
        search@ while (layoutNode != null) {
            // A whole layout node is skipped unless its aggregate flags V1.e.x contain bit 0x400;
            // only then are its entries visited one by one through y.
            if ((layoutNode.V1.e.x and 0x400) != 0) {
                while (ancestor != null) {
                    if ((ancestor.e and 0x400) != 0) {
                        var current: androidx.compose.ui.e_2.c_2? = ancestor
                        // The stack is created only when an entry has two or more matching
                        // delegates, with an initial capacity of 16; single-delegate chains are
                        // followed without it.
                        var stack: l0.d_2<androidx.compose.ui.e_2.c_2>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                found = current
                                break@search
                            }
                            // Inside a Q0.k_2 entry, the L1 delegates linked through X_3 are
                            // scanned. With exactly one delegate carrying bit 0x400, the loop
                            // continues on that delegate directly. With more, current and every
                            // further match are pushed, and the next candidate is taken from
                            // Q0.j_2.b(stack).
                            if ((current.e and 0x400) != 0 && current is Q0.k_2) {
                                var delegate: androidx.compose.ui.e_2.c_2? = current.L1
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.e and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = l0.d_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.X_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached when the current entry is neither a FocusTargetNode nor a
                            // single-delegate chain; the next candidate comes from
                            // Q0.j_2.b(stack), and the inner loop ends once current is null.
                            current = Q0.j_2.b(stack)
                        }
                    }
                    ancestor = ancestor.y
                }
            }
            // After the entries of one layout node are exhausted, the search moves to the parent
            // layout node from w() and restarts at its V1.d entry. The loop ends with found still
            // null once w() returns null.
            layoutNode = layoutNode.w()
            ancestor = layoutNode?.V1?.d
        }
        // With no FocusTargetNode above node, the result stays None.
        val target = found as FocusTargetNode?
        if (target == null) {
            return result
        }
        // An ancestor at ordinal 0 has performCustomEnter run on it and the result stays None.
        // Ordinal 1 recurses into the ancestor, and ordinal 2 returns Cancelled.
        when (target.F1().ordinal) {
            0 -> performCustomEnter(target)
            1 -> result = findActiveFocusResult(target, direction)
            2 -> result = z0.b_2.Cancelled
            // Ordinal 3 first recurses further up. Only a None from that recursion lets
            // performCustomEnter run on this ancestor; otherwise the higher ancestor's answer is
            // returned.
            3 -> {
                var redirect: z0.b_2? = null
                val targetResult = findActiveFocusResult(target, direction)
                if (targetResult != result) {
                    redirect = targetResult
                }
                if (redirect == null) {
                    performCustomEnter(target)
                } else {
                    result = redirect
                }
            }
            else -> throw D7.b_2(1)
        }
        return result
    }

    /**
     * Performs the state change once findActiveFocusResult allows it and reports success. Ordinals
     * 0 and 2 change nothing and count as success. Ordinal 1 clears the current child with forced
     * false and refreshEvents true before granting focus to node, and fails when the child
     * refuses. Ordinal 3 asks the nearest FocusTargetNode ancestor through requestFocusForChild,
     * or the owner when there is none. On success, R.p_2.v4 is called on node as the last step.
     */
    @JvmStatic fun requestFocusInternal(node: FocusTargetNode): Boolean {
        var success = true
        when (node.F1().ordinal) {
            0 -> {}
            1 -> {
                val child = z0.A_2.c(node)
                // A missing child counts as already cleared, so grantFocus still runs.
                if (if (child != null) clearFocus(child, false, true) else true) {
                    grantFocus(node)
                } else {
                    success = false
                }
            }
            2 -> {}
            // Same ancestor walk as in findActiveFocusResult: the nearest FocusTargetNode above
            // node becomes the parent that must hand focus down.
            3 -> {
                // Walk up the ancestors to the nearest focus target node.
                val self = node.c
                if (!self.J1) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var ancestor: androidx.compose.ui.e_2.c_2? = self.y
                var layoutNode: androidx.compose.ui.node.e_2? = Q0.j_2.e(node)
                var found: androidx.compose.ui.e_2.c_2? = null
                search@ while (layoutNode != null) {
                    if ((layoutNode.V1.e.x and 0x400) != 0) {
                        while (ancestor != null) {
                            if ((ancestor.e and 0x400) != 0) {
                                var current: androidx.compose.ui.e_2.c_2? = ancestor
                                var stack: l0.d_2<androidx.compose.ui.e_2.c_2>? = null
                                while (current != null) {
                                    if (current is FocusTargetNode) {
                                        found = current
                                        break@search
                                    }
                                    if ((current.e and 0x400) != 0 && current is Q0.k_2) {
                                        var delegate: androidx.compose.ui.e_2.c_2? = current.L1
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.e and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = l0.d_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.b(current)
                                                        current = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.X_3
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = Q0.j_2.b(stack)
                                }
                            }
                            ancestor = ancestor.y
                        }
                    }
                    layoutNode = layoutNode.w()
                    ancestor = layoutNode?.V1?.d
                }
                val parent = found as FocusTargetNode?
                if (parent != null) {
                    // The parent's F1() is read before the request so that R.p_2.v4 is called on
                    // the parent only when the request succeeded and its ordinal actually changed.
                    val previousState = parent.F1()
                    success = requestFocusForChild(parent, node)
                    if (success && previousState != parent.F1()) {
                        R.p_2.v4(parent)
                    }
                } else {
                    // A node with no FocusTargetNode above it asks the owner reached through Z, F1
                    // and F1 instead. A missing link in that chain throws IllegalStateException
                    // rather than returning false.
                    val owner = node.Z?.F1?.F1 ?: throw IllegalStateException("Owner not initialized.")
                    if (owner.requestFocus()) {
                        grantFocus(node)
                    } else {
                        success = false
                    }
                }
            }
            else -> throw D7.b_2(1)
        }
        if (success) {
            R.p_2.v4(node)
        }
        return success
    }

    /**
     * Entry point that runs the focus request inside a transaction of the focus owner found from
     * node. If the transaction's c flag is already set, z0.y_2.a is called on it before c is set
     * again. z0.y_2.b runs in finally on every path, including the early return and any thrown
     * exception.
     */
    @JvmStatic fun requestFocus(node: FocusTargetNode): Boolean {
        val transactionManager = Q0.j_2.f(node).focusOwner.d()
        var success: Boolean
        try {
            if (transactionManager.c) {
                z0.y_2.a(transactionManager)
            }
            success = true
            transactionManager.c = true
            // The ordinal of findActiveFocusResult's answer decides the outcome. Ordinal 0 runs
            // requestFocusInternal, ordinals 1 and 3 fail without a state change, and ordinal 2
            // returns true without touching node.
            when (findActiveFocusResult(node, 7).ordinal) {
                0 -> success = requestFocusInternal(node)
                1 -> success = false
                2 -> return success
                3 -> success = false
                else -> throw D7.b_2(1)
            }
        } finally {
            z0.y_2.b(transactionManager)
        }
        return success
    }

    /**
     * Hands focus under node to child, activating ancestors as needed, and returns whether child
     * ended up focused. Precondition: node must be the nearest FocusTargetNode above child;
     * otherwise IllegalStateException is thrown before any state changes.
     */
    @JvmStatic fun requestFocusForChild(node: FocusTargetNode, child: FocusTargetNode): Boolean {
        // The nearest focus target above the child has to be this node.
        val childSelf = child.c
        if (!childSelf.J1) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var ancestor: androidx.compose.ui.e_2.c_2? = childSelf.y
        var layoutNode: androidx.compose.ui.node.e_2? = Q0.j_2.e(child)
        var found: androidx.compose.ui.e_2.c_2? = null
        search@ while (layoutNode != null) {
            if ((layoutNode.V1.e.x and 0x400) != 0) {
                while (ancestor != null) {
                    if ((ancestor.e and 0x400) != 0) {
                        var current: androidx.compose.ui.e_2.c_2? = ancestor
                        var stack: l0.d_2<androidx.compose.ui.e_2.c_2>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                found = current
                                break@search
                            }
                            if ((current.e and 0x400) != 0 && current is Q0.k_2) {
                                var delegate: androidx.compose.ui.e_2.c_2? = current.L1
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.e and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = l0.d_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.X_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = Q0.j_2.b(stack)
                        }
                    }
                    ancestor = ancestor.y
                }
            }
            layoutNode = layoutNode.w()
            ancestor = layoutNode?.V1?.d
        }
        if (found != node) {
            throw IllegalStateException("Non child node cannot request focus.")
        }
        val activeParent = z0.x_2.ActiveParent
        return when (node.F1().ordinal) {
            // Ordinal 0: child receives grantFocus and ActiveParent is passed to I1 on node, then
            // true is returned.
            0 -> {
                grantFocus(child)
                node.I1(activeParent)
                true
            }
            1 -> {
                // Ordinal 1 requires an existing child, or IllegalArgumentException is thrown.
                // That child is cleared with forced false and refreshEvents true, and a refusal
                // returns false before child is granted focus.
                if (z0.A_2.c(node) == null) {
                    throw IllegalArgumentException("ActiveParent with no focused child")
                }
                val activeChild = z0.A_2.c(node)
                if (activeChild != null && !clearFocus(activeChild, false, true)) {
                    return false
                }
                grantFocus(child)
                true
            }
            // Ordinal 2 always refuses.
            2 -> false
            3 -> {
                // Walk up the ancestors to the nearest focus target node.
                val self = node.c
                if (!self.J1) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var nodeAncestor: androidx.compose.ui.e_2.c_2? = self.y
                var nodeLayoutNode: androidx.compose.ui.node.e_2? = Q0.j_2.e(node)
                var nodeFound: androidx.compose.ui.e_2.c_2? = null
                nodeSearch@ while (nodeLayoutNode != null) {
                    if ((nodeLayoutNode.V1.e.x and 0x400) != 0) {
                        while (nodeAncestor != null) {
                            if ((nodeAncestor.e and 0x400) != 0) {
                                var current: androidx.compose.ui.e_2.c_2? = nodeAncestor
                                var stack: l0.d_2<androidx.compose.ui.e_2.c_2>? = null
                                while (current != null) {
                                    if (current is FocusTargetNode) {
                                        nodeFound = current
                                        break@nodeSearch
                                    }
                                    if ((current.e and 0x400) != 0 && current is Q0.k_2) {
                                        var delegate: androidx.compose.ui.e_2.c_2? = current.L1
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.e and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = l0.d_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.b(current)
                                                        current = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.X_3
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = Q0.j_2.b(stack)
                                }
                            }
                            nodeAncestor = nodeAncestor.y
                        }
                    }
                    nodeLayoutNode = nodeLayoutNode.w()
                    nodeAncestor = nodeLayoutNode?.V1?.d
                }
                val parent = nodeFound as FocusTargetNode?
                if (parent == null) {
                    // Without an ancestor, the owner is asked. When it agrees, Active is passed to
                    // I1 on node and the call repeats on node with its new ordinal. If the owner
                    // refuses, control falls through to the final false.
                    val owner = node.Z?.F1?.F1 ?: throw IllegalStateException("Owner not initialized.")
                    if (owner.requestFocus()) {
                        node.I1(z0.x_2.Active)
                        return requestFocusForChild(node, child)
                    }
                }
                // Recursion runs upward first: the parent must accept node before node passes
                // focus to child, so activation proceeds from the top ancestor downward.
                if (parent != null && requestFocusForChild(parent, node)) {
                    val success = requestFocusForChild(node, child)
                    // After both steps, node must report ActiveParent; any other value throws
                    // IllegalStateException even if success is true.
                    if (node.F1() != activeParent) {
                        throw IllegalStateException("Deactivated node is focused")
                    }
                    if (success) {
                        R.p_2.v4(parent)
                    }
                    return success
                }
                false
            }
            else -> throw D7.b_2(1)
        }
    }

    @JvmStatic fun toCategoryList(categories: ArrayList<CategoryBulkResponse>): ArrayList<Category> {
        // Missing ids become -1 and missing names the empty string, while parentId is passed as
        // is. The output keeps the input order and size.
        return categories.mapTo(ArrayList<Category>(categories.size)) {
            Category(it.id ?: -1L, it.parentId, it.name ?: "")
        }
    }

    @JvmStatic fun mapInventoryItems(
        items: List<InventoryItemBulkResponse>,
        instances: List<Any?>,
    ): ArrayList<InventoryItem> {
        // Joins each bulk item with its item instance by itemInstanceId and builds one
        // InventoryItem per item, in input order. Every element of instances must be an
        // ItemInstanceBulkResponse, or the cast throws ClassCastException; when two instances
        // share an id, associateBy keeps the later one. Items with no matching instance get no
        // serial, product or coin-cell data, and bluetoothCapable stays false.
        val instancesById = instances
            .map { it as onekey.data.iteminstance.ItemInstanceBulkResponse }
            .associateBy { it.id }
        val result = ArrayList<InventoryItem>(items.size)
        for (item in items) {
            val instance = instancesById[item.itemInstanceId]
            // Missing numeric ids and quantity default to -1 rather than null.
            val categoryId = item.categoryId ?: -1L
            val placeId = item.placeId ?: -1L
            val quantity = item.quantity ?: -1
            val personId = item.personId ?: -1L
            val ownerId = item.ownerId ?: -1L
            val kitParentId = item.kitParentId
            val kitId = item.kitId
            // Items of a kit point at the kit; the kit itself points at its own id.
            val kitParent: Int? = if (kitParentId != null) {
                // Example: kitParentId 7 gives 7; kitParentId null with kitId 3 gives the item's
                // own id; both null gives null.
                kitParentId.toInt()
            } else if (kitId == null) {
                null
            } else {
                item.id
            }
            // isKit depends only on kitId, independently of how kitParent was chosen.
            val isKit = kitId != null
            var bluetoothCapable = false
            if (instance != null) {
                val capable = instance.isBluetoothCapable
                if (capable != null) {
                    bluetoothCapable = capable
                }
            }
            val serialNumberId = instance?.serialNumberId
            val productId = instance?.productId
            val coinCellAlert = instance?.instanceCoinCellAlert
            val imageId = item.imageId
            // Image ids below 1 are treated as absent: imageId 0 or -4 becomes null, 12 stays 12,
            // and null stays null.
            val validImageId = if (imageId != null && imageId < 1L) null else imageId
            // Arguments are positional, and the null entries fill constructor slots this mapping
            // leaves unset, so adding or reordering a field means recounting every position.
            result.add(
                InventoryItem(
                    item.id, categoryId, placeId, quantity, personId, ownerId, null, null, null, null,
                    item.nickname, kitParent, isKit, item.description, bluetoothCapable, item.serialNumber,
                    serialNumberId, item.purchaseDate, item.modelNumber, item.manufacturer, item.name,
                    item.barcode, item.notes, item.customId, item.vendor, item.price, productId,
                    item.createdDate, item.modifiedDate, item.statusId, null, null, null, item.isFavorite,
                    null, null, coinCellAlert, item.lastSeenDate, item.warrantyLength, null, null, null,
                    null, null, null, null, item.itemInstanceId, item.placeName, item.kitId,
                    item.productId, validImageId, null, item.accuracy, item.latitude, item.longitude,
                    item.isShared, item.toolId,
                )
            )
        }
        return result
    }

    @JvmStatic fun toUiModels(
        items: List<InventoryListItem>,
        resourceProvider: ResourceProvider,
        isCompact: Boolean,
    ): ArrayList<InventoryItemUiModel> {
        // Maps each list item through toUiModel with the same resources and isCompact flag,
        // keeping order.
        return items.mapTo(ArrayList<InventoryItemUiModel>(items.size)) {
            toUiModel(it, resourceProvider, isCompact)
        }
    }

    /**
     * Builds the display model for one inventory list row. Text fields fall back to the empty
     * string alongside a separate has flag, and the checked-out text comes from
     * Formatters.formatCheckedOutText.
     */
    @JvmStatic fun toUiModel(model: InventoryListItem, resourceProvider: ResourceProvider, isCompact: Boolean): InventoryItemUiModel {
        val model2 = model.model
        var brand = model.brand
        // Title resource: one id when both brand and model are non-blank, a second when only brand
        // is non-blank, and a third otherwise, including when only model is present.
        val title = resourceProvider.getString(
            if (brand != null && !brand.isBlank() && model2 != null && !model2.isBlank()) {
                2131887530
            } else if (brand != null && !brand.isBlank()) {
                2131887528
            } else {
                2131887529
            }
        )
        // Tracked items get one drawable id and all others another.
        val icon = if (model.isTracked) 2131231160 else 2131231187
        // The joined form is built only when both values are non-null, even if either is blank.
        // Brand "B" with model "M1" gives "B | M1", brand "B" with no model gives "B", and no
        // brand gives the empty string even when a model is set.
        if (brand != null) {
            if (model2 != null) {
                brand = "$brand | $model2"
            }
        }
        val brandAndModel = brand ?: ""
        val description = model.description
        val descriptionText = description ?: ""
        val hasDescription = !(description == null || description.length == 0)
        val categoryName = model.categoryName
        val categoryText = categoryName ?: ""
        val hasCategory = !(categoryName == null || categoryName.length == 0)
        val serialNumber = model.serialNumber
        val serialText = serialNumber ?: ""
        val hasSerial = !(serialNumber == null || serialNumber.length == 0)
        // Always the negation of hasSerial.
        val missingSerial = serialNumber == null || serialNumber.length == 0
        val quantity = model.quantity
        val quantityValue = quantity ?: 0
        // Only a quantity of exactly 0 hides it; a null quantity is shown with value 0.
        val showQuantity = quantity == null || quantity != 0
        val checkedOutToId = model.checkedOutToId
        val isCheckedOut = checkedOutToId != null
        val checkedOutText = Formatters.formatCheckedOutText(
            checkedOutToId, model.checkedOutToName, model.checkedOutDate, isCompact, resourceProvider
        )
        return InventoryItemUiModel(
            model.id, title, brandAndModel, model.name, descriptionText, hasDescription, categoryText,
            hasCategory, serialText, hasSerial, icon, missingSerial, quantityValue, showQuantity,
            isCheckedOut, checkedOutText,
        )
    }

    /**
     * Required fields get defaults: id -1, name empty, isAdmin and isActive false. Every other
     * field is copied as is, nulls included. toPersonInfo uses the same defaults and argument
     * order for PersonInfo.
     */
    @JvmStatic fun toPerson(response: PersonResponse): PersonImpl {
        val id = response.id ?: -1L
        val name = response.name ?: ""
        val isAdmin = response.isAdmin ?: false
        val isActive = response.isActive ?: false
        return PersonImpl(
            id, name, response.firstName, response.lastName, response.email, response.phoneNumber,
            response.roleId, response.roleName, response.createdDate, response.createdBy,
            response.modifiedDate, response.lastActiveDate, response.status, response.companyId,
            response.invitedDate, response.isInvitePending, isAdmin, isActive, response.placeId,
            response.isDeleted,
        )
    }

    @JvmStatic fun toPersonInfo(response: PersonResponse): PersonInfo {
        val id = response.id ?: -1L
        val name = response.name ?: ""
        val isAdmin = response.isAdmin ?: false
        val isActive = response.isActive ?: false
        return PersonInfo(
            id, name, response.firstName, response.lastName, response.email, response.phoneNumber,
            response.roleId, response.roleName, response.createdDate, response.createdBy,
            response.modifiedDate, response.lastActiveDate, response.status, response.companyId,
            response.invitedDate, response.isInvitePending, isAdmin, isActive, response.placeId,
            response.isDeleted,
        )
    }

    @JvmStatic fun toPersonInfoList(responses: ArrayList<PersonResponse>): ArrayList<PersonInfo> {
        // Converts in iteration order, so the result has the same size and order as responses.
        val result = ArrayList<PersonInfo>(responses.size)
        val iterator = responses.iterator()
        while (iterator.hasNext()) {
            result.add(toPersonInfo(iterator.next()))
        }
        return result
    }

    @JvmStatic fun toPlaceRequest(personId: Int, place: PlaceImpl): PlaceRequest {
        val placeId = place.id
        // Only a positive id is sent: a null, 0 or negative place id is replaced by null, while 12
        // stays 12. personId is the caller's value, not taken from place.
        val validId = if ((placeId ?: 0L) > 0L) placeId else null
        return PlaceRequest(
            place.name, place.typeId, place.description, place.createdDate, place.modifiedDate, personId,
            place.latitude, place.longitude, place.address, place.city, place.state, place.radius,
            place.postalCode, place.country, place.county, place.timeZone, place.color, validId,
            place.assignedIds, place.geofence, place.parentId,
        )
    }

    @JvmStatic fun parseToolId(value: String?): ToolId? {
        return if (value != null) {
            // Splits on ":". The first part becomes the Int argument and the second the String
            // argument of ToolId, so "2:abc" gives ToolId(2, "abc"). Input without a colon throws
            // IndexOutOfBoundsException, a non-numeric first part throws NumberFormatException,
            // and text after a second colon is not used. Null gives null.
            val parts = value.split(":")
            ToolId(parts[0].toInt(), parts[1])
        } else {
            null
        }
    }

    /**
     * Checks run in a fixed order (gateway, then device, then tag), so a product id reporting more
     * than one of these takes the first matching string; anything else gets the fallback.
     */
    @JvmStatic fun getProductName(provider: ResourceProvider, productId: ProductId): String {
        return provider.getString(
            if (productId.isCellularTrackingGateway()) {
                2131887912
            } else if (productId.isCellularTrackingDevice()) {
                2131887913
            } else if (productId.isTag()) {
                2131888294
            } else {
                2131889300
            }
        )
    }

    /**
     * Same check order as getProductName. The gateway and device ids here are the ones
     * isTrackingDeviceItem compares typeName against.
     */
    @JvmStatic fun getProductTypeName(provider: ResourceProvider, productId: ProductId): String {
        return provider.getString(
            if (productId.isCellularTrackingGateway()) {
                2131886534
            } else if (productId.isCellularTrackingDevice()) {
                2131886539
            } else if (productId.isTag()) {
                2131886424
            } else {
                2131889304
            }
        )
    }

    // Feeds the int to the digest big-endian.
    @JvmStatic fun updateWithInt(value: Int, digest: dt.q_2) {
        // Example: 0x01020304 feeds bytes 0x01, 0x02, 0x03 and 0x04 in that order; toByte keeps
        // only the low eight bits of each shifted value.
        digest.update((value ushr 24).toByte())
        digest.update((value ushr 16).toByte())
        digest.update((value ushr 8).toByte())
        digest.update(value.toByte())
    }

    /**
     * Renders an attribute value as escaped distinguished-name text. Ds.C_2 values that are not
     * Ds.n0_2 use their o() text. Every other value is written as '#' followed by the output of
     * mu.e_2.e over its "DER" encoding, and an encoding failure becomes IllegalArgumentException.
     */
    @JvmStatic fun valueToString(value: Ds.f_2): String {
        val buffer = StringBuffer()
        var index = 0
        if (value is Ds.C_2 && value !is Ds.n0_2) {
            val string = value.o()
            // A text value starting with '#' gets a leading backslash so that it cannot be read as
            // the encoded form.
            if (string.length > 0 && string[0] == '#') {
                buffer.append('\\')
            }
            buffer.append(string)
        } else {
            try {
                buffer.append('#')
                val encoded = value.n().u("DER")
                buffer.append(mu.e_2.e(encoded, 0, encoded.size))
            } catch (e: IOException) {
                throw IllegalArgumentException("Other value has no encoded form")
            }
        }
        var end = buffer.length
        // Escaping starts after a leading backslash-hash pair so that backslash is not escaped
        // again; all other strings start at 0.
        var position = 2
        if (buffer.length < 2 || buffer[0] != '\\' || buffer[1] != '#') {
            position = 0
        }
        // Escape the special characters.
        while (position != end) {
            // Each special character gets a backslash in front of it. position skips past both
            // characters, and end grows by one to track the longer buffer. Example: a,b becomes
            // a\,b.
            when (buffer[position]) {
                '"', '\\', '+', ',', ';', '<', '=', '>' -> {
                    buffer.insert(position, "\\")
                    position += 2
                    end++
                }
                else -> position++
            }
        }
        // Escape leading and trailing spaces.
        if (buffer.length > 0) {
            // Each leading space gets its own backslash, so two leading spaces before x become
            // backslash-space twice, then x.
            while (buffer.length > index && buffer[index] == ' ') {
                buffer.insert(index, "\\")
                index += 2
            }
        }
        var last = buffer.length - 1
        // Trailing spaces are escaped right to left; after each insert, last steps back to the
        // character before the escaped space. Example: "a" followed by two spaces becomes "a\ \ ".
        while (last >= 0 && buffer[last] == ' ') {
            buffer.insert(last, '\\')
            last--
        }
        return buffer.toString()
    }

    /**
     * Recursively appends a readable tree of an ASN.1 value to buffer, one element per line, each
     * nesting level indented four spaces more than indent. Sequences, sets, tagged objects and
     * external values recurse into their children. Strings, numbers, times and identifiers print
     * as one line, and application-specific values go through appSpecificToString. Anything
     * unrecognised prints its toString().
     */
    @JvmStatic fun appendAsn1Dump(indent: String, value: Ds.u_2, buffer: StringBuffer) {
        val newline = lu.h_2.a
        when (value) {
            is Ds.w_2 -> {
                val elements = value.L()
                val childIndent = "$indent    "
                buffer.append(indent)
                // The heading distinguishes the BER and DER subclasses before falling back to
                // plain "Sequence"; the Set branch does the same.
                buffer.append(if (value is Ds.M_2) "BER Sequence" else if (value is Ds.i0_2) "DER Sequence" else "Sequence")
                buffer.append(newline)
                while (elements.hasMoreElements()) {
                    val element = elements.nextElement()
                    // Null elements and the Ds.c0_2.c value are printed as NULL lines instead of
                    // recursing, and non-primitive elements are converted with n() first.
                    if (element == null || element == Ds.c0_2.c) {
                        buffer.append(childIndent)
                        buffer.append("NULL")
                        buffer.append(newline)
                        continue
                    }
                    appendAsn1Dump(childIndent, if (element is Ds.u_2) element else (element as Ds.f_2).n(), buffer)
                }
            }
            is Ds.D_2 -> {
                val childIndent = "$indent    "
                buffer.append(indent)
                buffer.append(if (value is Ds.Q_2) "BER Tagged [" else "Tagged [")
                buffer.append(value.c.toString())
                buffer.append(']')
                // IMPLICIT is written only when d is false; the tagged object's content is then
                // dumped one level deeper.
                if (!value.d) {
                    buffer.append(" IMPLICIT ")
                }
                buffer.append(newline)
                appendAsn1Dump(childIndent, value.e.n(), buffer)
            }
            is Ds.z_2 -> {
                val childIndent = "$indent    "
                buffer.append(indent)
                buffer.append(if (value is Ds.O_2) "BER Set" else if (value is Ds.j0_2) "DER Set" else "Set")
                buffer.append(newline)
                // Elements are read by index from c. The loop returns from the whole method once
                // the index reaches the array size, so an empty set prints only its heading.
                var index = 0
                while (true) {
                    val elements = value.c
                    if (index >= elements.size) {
                        return
                    }
                    if (index >= elements.size) {
                        throw NoSuchElementException()
                    }
                    val element = elements[index]
                    index++
                    if (element == null) {
                        buffer.append(childIndent)
                        buffer.append("NULL")
                        buffer.append(newline)
                    } else {
                        appendAsn1Dump(childIndent, if (element is Ds.u_2) element else element.n(), buffer)
                    }
                }
            }
            is Ds.r_2 -> {
                // Octet strings print only their content length, not the bytes.
                val text = if (value is Ds.I_2) {
                    indent + "BER Constructed Octet String[" + value.c.size
                } else {
                    indent + "DER Octet String[" + value.c.size
                }
                buffer.append("$text] ")
                buffer.append(newline)
            }
            is Ds.q_2 -> buffer.append(indent + "ObjectIdentifier(" + value.c + ")" + newline)
            is Ds.d_2 -> buffer.append(indent + "Boolean(" + value.L() + ")" + newline)
            is Ds.n_2 -> buffer.append(indent + "Integer(" + value.L() + ")" + newline)
            is Ds.V_2 -> {
                buffer.append(indent + "DER Bit String[" + value.H().size + ", " + value.d + "] ")
                buffer.append(newline)
            }
            is Ds.b0_2 -> buffer.append(indent + "IA5String(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.m0_2 -> buffer.append(indent + "UTF8String(" + value.o() + ") " + newline)
            is Ds.h0_2 -> buffer.append(indent + "PrintableString(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.p0_2 -> buffer.append(indent + "VisibleString(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.U_2 -> buffer.append(indent + "BMPString(" + value.o() + ") " + newline)
            is Ds.k0_2 -> buffer.append(indent + "T61String(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.a0_2 -> buffer.append(indent + "GraphicString(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.o0_2 -> buffer.append(indent + "VideotexString(" + lu.h_2.a(value.c) + ") " + newline)
            is Ds.E_2 -> buffer.append(indent + "UTCTime(" + value.H() + ") " + newline)
            is Ds.l_2 -> buffer.append(indent + "GeneralizedTime(" + value.M() + ") " + newline)
            is Ds.F_2 -> buffer.append(appSpecificToString("BER", indent, value, newline))
            is Ds.q0_2 -> buffer.append(appSpecificToString("", indent, value, newline))
            is Ds.i_2 -> buffer.append(indent + "DER Enumerated(" + BigInteger(value.c) + ")" + newline)
            is Ds.k_2 -> {
                buffer.append(indent + "External " + newline)
                val childIndent = "$indent    "
                // Direct and indirect references are printed only when present, and the data value
                // descriptor is optional too. The encoding line and the y content are always
                // written.
                if (value.c != null) {
                    buffer.append(childIndent + "Direct Reference: " + value.c.c + newline)
                }
                if (value.d != null) {
                    buffer.append(childIndent + "Indirect Reference: " + value.d.toString() + newline)
                }
                val dataValueDescriptor: Ds.u_2? = value.e
                if (dataValueDescriptor != null) {
                    appendAsn1Dump(childIndent, dataValueDescriptor, buffer)
                }
                buffer.append(childIndent + "Encoding: " + value.x + newline)
                appendAsn1Dump(childIndent, value.y, buffer)
            }
            else -> buffer.append(indent + value.toString() + newline)
        }
    }

    @JvmStatic fun withIdAdded(place: PlaceImpl, id: Long): PlaceImpl {
        // Returns a copy with id appended. toMutableList copies the list, so place.assignedIds is
        // not altered here, and an id already present is added a second time.
        val ids = place.assignedIds.toMutableList()
        ids.add(id)
        return PlaceImpl.copyWithAssignedIds(place, ids)
    }

    /**
     * Returns color unchanged unless disabled. When disabled, color and 0.3f go to B0.h0_2.b, and
     * that result is combined by B0.Q_2.e with the background value read from the composer via
     * d0.q0_2.a_5.
     */
    @JvmStatic fun withDisabledAlpha(color: Long, disabled: Boolean, composer: j0.j_2): Long {
        var result = color
        if (disabled) {
            val background = (composer.E(d0.q0_2.a_5) as d0.p0_2).i()
            result = B0.Q_2.e(B0.h0_2.b(color, 0.3f), background)
        }
        return result
    }

    @JvmStatic fun withIdRemoved(place: PlaceImpl, id: Long): PlaceImpl {
        // Returns a copy with only the first occurrence of id removed. An absent id leaves an
        // equal list, and place itself is not altered.
        val ids = place.assignedIds.toMutableList()
        ids.remove(id)
        return PlaceImpl.copyWithAssignedIds(place, ids)
    }

    /**
     * Appends one relative distinguished name. When rdn.c.c holds more than one entry, every pair
     * from w() is written, joined by '+' (for example CN=a+OU=b). Otherwise the single pair from
     * v() is written, and a null v() appends nothing.
     */
    @JvmStatic fun appendRdn(buffer: StringBuffer, rdn: Zs.b_2, names: Hashtable<Any, Any>) {
        val size = rdn.c.c.size
        var first = true
        if (size > 1) {
            val values = rdn.w()
            var index = 0
            while (index != values.size) {
                if (first) {
                    first = false
                } else {
                    buffer.append('+')
                }
                appendTypeAndValue(buffer, values[index], names)
                index++
            }
        } else if (rdn.v() != null) {
            appendTypeAndValue(buffer, rdn.v(), names)
        }
    }

    @JvmStatic fun appendTypeAndValue(buffer: StringBuffer, typeAndValue: Zs.a_2, names: Hashtable<Any, Any>) {
        // names maps the type key to a display label; without an entry, the type's own c text is
        // written instead. The value is then escaped by valueToString.
        val name = names[typeAndValue.c] as String?
        buffer.append(name ?: typeAndValue.c.c)
        buffer.append('=')
        buffer.append(valueToString(typeAndValue.d))
    }

    /**
     * Starts block with CoroutineStart.DEFAULT on the default dispatcher of the DispatcherProvider
     * found in scope's context, or of DefaultDispatchers.provider() when the context has none.
     */
    @JvmStatic fun <T> launchAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> {
        val start = CoroutineStart.DEFAULT
        val dispatcher = getDispatcherOrDefault(scope.coroutineContext).defaultDispatcher()
        return scope.async(dispatcher, start, block)
    }

    /**
     * Produces a comparison form of an attribute value. It starts from valueToString, replaces a
     * '#' form with the o() text when decoding yields a Ds.C_2, applies lu.h_2.c, then trims
     * escaped spaces at both ends and collapses runs of spaces. A decoding failure throws
     * IllegalStateException. index starts at 1 because the collapse loop copies the first
     * character before it begins.
     */
    @JvmStatic fun canon(value: Ds.f_2): String {
        var string = valueToString(value)
        var index = 1
        if (string.length > 0 && string[0] == '#') {
            val decoded: Ds.u_2
            try {
                decoded = Ds.u_2.C(mu.e_2.b(string.length - 1, string))
            } catch (e: IOException) {
                throw IllegalStateException("unknown encoding in name: $e")
            }
            if (decoded is Ds.C_2) {
                string = decoded.o()
            }
        }
        var canonical = lu.h_2.c(string)
        val length = canonical.length
        if (length >= 2) {
            // Strip escaped spaces at both ends.
            val last = length - 1
            var start = 0
            // Example: for the six characters backslash, space, a, b, backslash, space, start ends
            // at 2 and end at 3, so the substring is "ab". The bounds always keep at least one
            // character between the two trims.
            while (start < last && canonical[start] == '\\' && canonical[start + 1] == ' ') {
                start += 2
            }
            val minEnd = start + 1
            var end = last
            while (end > minEnd && canonical[end - 1] == '\\' && canonical[end] == ' ') {
                end -= 2
            }
            if (start > 0 || end < last) {
                canonical = canonical.substring(start, end + 1)
            }
            // Collapse runs of spaces.
            if (canonical.indexOf("  ") >= 0) {
                val buffer = StringBuffer()
                var previous = canonical[0]
                buffer.append(previous)
                // Example: "a", three spaces, "b" becomes "a b", because a space is copied only
                // when the previously copied character is not a space.
                while (index < canonical.length) {
                    val current = canonical[index]
                    if (previous != ' ' || current != ' ') {
                        buffer.append(current)
                        previous = current
                    }
                    index++
                }
                canonical = buffer.toString()
            }
        }
        return canonical
    }

    /**
     * Moves node to Captured within the same transaction pattern as requestFocus. Only ordinal 0
     * changes state: Captured is passed to I1 and R.p_2.v4 is then called. Ordinal 2 returns true
     * with no change, and ordinals 1 and 3 return false. z0.y_2.b runs in finally on every path.
     */
    @JvmStatic fun captureFocus(node: FocusTargetNode): Boolean {
        val transactionManager = Q0.j_2.f(node).focusOwner.d()
        var success: Boolean
        try {
            if (transactionManager.c) {
                z0.y_2.a(transactionManager)
            }
            success = true
            transactionManager.c = true
            when (node.F1().ordinal) {
                0 -> {
                    node.I1(z0.x_2.Captured)
                    R.p_2.v4(node)
                }
                1 -> success = false
                2 -> return success
                3 -> success = false
                else -> throw D7.b_2(1)
            }
        } finally {
            z0.y_2.b(transactionManager)
        }
        return success
    }

    /**
     * Removes focus from node and, at ordinal 1, from its focused child chain first, returning
     * false when any part refuses. Ordinals 0 and 1 pass Inactive to I1. Ordinal 2 does so only
     * when forced and returns forced. Ordinal 3 changes nothing and returns true. refreshEvents
     * decides whether R.p_2.v4 is called after each change.
     */
    @JvmStatic fun clearFocus(node: FocusTargetNode, forced: Boolean, refreshEvents: Boolean): Boolean {
        val inactive = z0.x_2.Inactive
        when (node.F1().ordinal) {
            0 -> {
                node.I1(inactive)
                if (refreshEvents) {
                    R.p_2.v4(node)
                }
            }
            1 -> {
                val child = z0.A_2.c(node)
                // The child is cleared before node; if the child refuses, node keeps its ordinal
                // and false is returned. A null child counts as cleared.
                if (if (child != null) !clearFocus(child, forced, refreshEvents) else false) {
                    return false
                }
                node.I1(inactive)
                if (refreshEvents) {
                    R.p_2.v4(node)
                }
            }
            2 -> {
                if (forced) {
                    node.I1(inactive)
                    if (refreshEvents) {
                        R.p_2.v4(node)
                    }
                }
                return forced
            }
            3 -> {}
            else -> throw D7.b_2(1)
        }
        return true
    }

    /**
     * Builds a comparator that tries the selectors in order and returns the first non-zero
     * comparison, so later selectors only break ties. At least one selector is required; otherwise
     * require throws IllegalArgumentException.
     */
    @JvmStatic fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
        require(selectors.size > 0)
        return Comparator { first, second ->
            for (selector in selectors) {
                val difference = compareValues(selector(first), selector(second))
                if (difference != 0) {
                    return@Comparator difference
                }
            }
            0
        }
    }

    /**
     * Null sorts before any non-null value, and two nulls or the same instance compare equal.
     * Otherwise first.compareTo(second) is called unchecked, so values of mismatched types throw
     * ClassCastException at compare time.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun compareValues(first: Comparable<*>?, second: Comparable<*>?): Int {
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        return (first as Comparable<Any>).compareTo(second)
    }

    /**
     * Dumps a whole ASN.1 value starting from the empty indent; non-primitive input is converted
     * with n() first.
     */
    @JvmStatic fun dumpAsString(value: Ds.f_2): String {
        val buffer = StringBuffer()
        val primitive: Ds.u_2
        if (value is Ds.u_2) {
            primitive = value
        } else {
            if (value !is Ds.f_2) {
                return "unknown object type " + value.toString()
            }
            primitive = value.n()
        }
        appendAsn1Dump("", primitive, buffer)
        return buffer.toString()
    }

    @JvmStatic fun toolIdToString(id: ToolId?): String? {
        // Builds version:value text: version 2 with value "abc" gives "2:abc", and null gives
        // null.
        return if (id != null) id.version.toString() + ":" + id.value else null
    }

    @JvmStatic fun getShortNote(item: InventoryItemDetails): String? {
        val note = item.note
        // Keeps at most the first 25 characters: a 40-character note yields its first 25, a
        // 10-character note stays whole, and null stays null.
        return note?.substring(0, if (note.length <= 25) note.length else 25)
    }

    /**
     * Maps an exact, case-sensitive algorithm name to its identifier, and SHA-1 alone carries
     * Ds.c0_2.c as a second argument. Any other name, such as "sha-256", throws
     * IllegalArgumentException.
     */
    @JvmStatic fun digestAlgorithmIdentifier(name: String): bt.a_2 {
        if (name == "SHA-1") {
            return bt.a_2(Ts.b_2.f, Ds.c0_2.c)
        }
        if (name == "SHA-224") {
            return bt.a_2(Qs.b_2.d)
        }
        if (name == "SHA-256") {
            return bt.a_2(Qs.b_2.a)
        }
        if (name == "SHA-384") {
            return bt.a_2(Qs.b_2.b)
        }
        if (name != "SHA-512") {
            throw IllegalArgumentException("unrecognised digest algorithm: $name")
        }
        return bt.a_2(Qs.b_2.c)
    }

    /**
     * Mirrors digestAlgorithmIdentifier: each of the five constants used there, matched with A
     * against the identifier's c, selects its own gt implementation. An identifier outside those
     * five throws IllegalArgumentException.
     */
    @JvmStatic fun createDigestCalculator(algorithmId: bt.a_2): dt.p_2 {
        if (algorithmId.c.A(Ts.b_2.f)) {
            return gt.v_2()
        }
        val sha224 = Qs.b_2.d
        val oid: Ds.u_2 = algorithmId.c
        if (oid.A(sha224)) {
            return gt.w_2()
        }
        if (oid.A(Qs.b_2.a)) {
            return gt.x_2()
        }
        if (oid.A(Qs.b_2.b)) {
            return gt.y_2()
        }
        if (!oid.A(Qs.b_2.c)) {
            throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $oid")
        }
        return gt.A_2()
    }

    @JvmStatic fun getDispatcherOrDefault(context: CoroutineContext): DispatcherProvider {
        val provider = context[DispatcherProvider.Key]
        // Looks up DispatcherProvider.Key in the context and falls back to
        // DefaultDispatchers.provider() when it is absent.
        return provider ?: DefaultDispatchers.provider()
    }

    @JvmStatic fun hasLocation(item: InventoryItemDetails): Boolean {
        // Latitude, longitude and locationDate must all be present, so a position without a date
        // counts as no location.
        return item.latitude != null && item.longitude != null && item.locationDate != null
    }

    /**
     * Picks the first usable source in priority order. A non-null tick supplies its product and
     * serial ids. Otherwise the item's own productId and serialNumberId are used when both are
     * set, and then the item instance's pair when both are set. Returns null when no pair is
     * complete.
     */
    @JvmStatic fun toMpbid(item: InventoryItemDetails): Mpbid? {
        val tick = item.tick
        var mpbid: Mpbid?
        if (tick != null) {
            mpbid = Mpbid(tick.productId, tick.serialNumberId)
        } else {
            val productId = item.productId
            mpbid = if (productId != null) {
                val serialNumberId = item.serialNumberId
                if (serialNumberId != null) Mpbid(productId, serialNumberId) else null
            } else {
                null
            }
            if (mpbid == null) {
                val itemInstance = item.itemInstance
                val instanceProductId = itemInstance?.productId
                val instanceSerialNumberId = itemInstance?.serialNumberId
                mpbid = if (instanceProductId != null && instanceSerialNumberId != null) {
                    Mpbid(instanceProductId, instanceSerialNumberId)
                } else {
                    null
                }
            }
        }
        return mpbid
    }

    /**
     * Resolves secp256r1 parameters through up to four lookups in turn, stopping at the first
     * non-null result: ht.a_2.e by name, ht.a_2.c by identifier, CommonFunctions by name, then
     * CommonFunctions by identifier. Building the identifier from the name can throw
     * IllegalArgumentException, which is caught at each step that does so. With no parameters
     * found, the result is null.
     */
    @JvmStatic fun getSecp256r1Curve(): It.c_2? {
        var parameters: ct.f_2? = ht.a_2.e("secp256r1")
        if (parameters == null) {
            try {
                val oid = Ds.q_2("secp256r1")
                val holder = ht.a_2.c.get(oid) as ct.g_2?
                parameters = if (holder == null) null else holder.b()
            } catch (e: IllegalArgumentException) {
                // Not a valid OID; fall back to the named curve tables.
            }
            if (parameters == null) {
                parameters = CommonFunctions.curveParametersByName("secp256r1")
                if (parameters == null) {
                    try {
                        parameters = CommonFunctions.curveParametersByOid(Ds.q_2("secp256r1"))
                    } catch (e: IllegalArgumentException) {
                        // Not a valid OID; no parameters found.
                    }
                }
            }
        }
        if (parameters == null) {
            return null
        }
        // The result carries the name, parameters.d, the generator from e.v(), x, y and the seed
        // converted from X; getNamedCurve builds its result the same way.
        val generator = parameters.e.v()
        val seed = lu.a_2.b(parameters.X)
        return It.c_2("secp256r1", parameters.d, generator, parameters.x, parameters.y, seed)
    }

    /**
     * Looks name up in the Hs.b_2.a table first and, when that gives no parameters, tries name as
     * an identifier. An invalid identifier returns null instead of throwing.
     */
    @JvmStatic fun getNamedCurve(name: String): It.c_2? {
        val oid = Hs.b_2.a.get(name) as Ds.q_2?
        var parameters: ct.f_2? = if (oid == null) null else Hs.b_2.b(oid)
        if (parameters == null) {
            try {
                parameters = Hs.b_2.b(Ds.q_2(name))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        if (parameters == null) {
            return null
        }
        val generator = parameters.e.v()
        val seed = lu.a_2.b(parameters.X)
        return It.c_2(name, parameters.d, generator, parameters.x, parameters.y, seed)
    }

    @JvmStatic fun buildEducationModalParams(provider: ResourceProvider): EducationModalParams {
        // Builds four pages in fixed order, each with one drawable id plus a title string and a
        // body string fetched on every call.
        val first = EducationModalData(2131231219, provider.getString(2131889880), provider.getString(2131889881))
        val second = EducationModalData(2131231164, provider.getString(2131887967), provider.getString(2131887968))
        val third = EducationModalData(2131231091, provider.getString(2131886815), provider.getString(2131886816))
        val fourth = EducationModalData(2131231128, provider.getString(2131887450), provider.getString(2131887451))
        return EducationModalParams(listOf(first, second, third, fourth))
    }

    @JvmStatic fun getStringsForIds(provider: ResourceProvider): ArrayList<String> {
        // Returns the three strings in the order of ids.
        val ids = listOf(2131887967, 2131887449, 2131886815)
        return ids.mapTo(ArrayList<String>(ids.size)) { provider.getString(it) }
    }

    @JvmStatic fun getValue(provider: fb.j_2, property: ha.l_2): Any? {
        return provider.invoke()
    }

    @JvmStatic fun grantFocus(node: FocusTargetNode) {
        // Q0.Q_2.a runs with z0.z_2(node) before any ordinal change. Only ordinals 1 and 3 then
        // get Active passed to I1; ordinals 0 and 2 keep their value.
        Q0.Q_2.a(node, z0.z_2(node))
        when (node.F1().ordinal) {
            1, 3 -> node.I1(z0.x_2.Active)
        }
    }

    @JvmStatic fun isBluetoothCapableWithId(item: InventoryItemDetails): Boolean {
        // Either capability flag suffices, but a bluetoothId is always required: hasBluetooth true
        // with a null bluetoothId gives false.
        val capable = item.itemInstance?.isBluetoothCapable
        return (capable == true || item.hasBluetooth) && item.bluetoothId != null
    }

    /**
     * Checks the throwable's class and each superclass by canonical name, so subclasses also match
     * and the named class never has to be loaded. A class with no canonical name, such as an
     * anonymous one, just moves the walk up to its superclass.
     */
    @JvmStatic fun isProcessCanceledException(throwable: Throwable): Boolean {
        var type: Class<*>? = throwable.javaClass
        do {
            if (type?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            type = type?.superclass
        } while (type != null)
        return false
    }
}
