package app.json;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Context class for parsing context, which is used to
 * keep track of "hierarchically higher" levels; such
 * as JSON Objects and Arrays.
 */
public final class ReadContext extends com.fasterxml.jackson.core.b_2
{
    
    // // // Configuration

    /**
     * Assuming this context is part of a hierarchy, parent
     * refers to context hierarchically above this context,
     * if not null -- null for root context.
     */
    protected final ReadContext parent;

    /**
     * Name of the field of which value is to be parsed; only
     * used for OBJECT contexts
     */
    protected String currentName;

    /**
     * Helper object that is used for duplicate detection, if any.
     */
    protected DupDetector dupDetector;

    /**
     * Object that is supposed to be used as "current value" for
     * matching; see {@link #f(Object)} for details.
     */
    protected Object currentValue;

    // // // Location information (minus source reference)

    protected int lineNr;
    protected int colNr;

    /**
     * Cached child context, reused for nested arrays and objects.
     */
    protected ReadContext child;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public ReadContext(ReadContext parent, DupDetector dups,
            int type, int lineNr0, int colNr0) {
        this.parent = parent;
        dupDetector = dups;
        a = type;
        lineNr = lineNr0;
        colNr = colNr0;
        // b starts at -1, so the first hasMoreEntries call moves it to 0.
        b = -1;
    }

    /**
     * The parser is attached to the exception only when the detector was made for one; otherwise
     * null is passed.
     */
    private void checkDup(DupDetector dd, String name) throws JsonProcessingException {
        if (dd.isDup(name)) {
            Object src = dd.getSource();
            throw new JsonParseException(
                (src instanceof JsonParser) ? ((JsonParser) src) : null,
                        "Duplicate field '"+name+"'");
        }
    }

    // Factory used for the root level
    public static ReadContext createRoot(DupDetector dups) {
        return new ReadContext(null, dups,
                    0, 1, 0);
    }

    /*
    /**********************************************************************
    /* Extended API
    /**********************************************************************
     */

    @Override
    public void f(Object v) { currentValue = v; }

    /**
     * Clears the current value and returns the parent context.
     */
    public ReadContext clearAndGetParent() {
        currentValue = null;
        // could also clear the current name, but seems cleaner to keep
        return parent;
    }

    /**
     * Only one child is kept per level. A later call resets and returns the same object, so a
     * child from an earlier sibling must not be held. Its detector is copied only on first
     * creation; on reuse the copy is reset.
     */
    public ReadContext createChildArray(int lineNr, int colNr) {
        ReadContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new ReadContext(this,
                    (dupDetector == null) ? null : dupDetector.copy(),
                    1, lineNr, colNr);
        } else {
            ctxt.reset(1, lineNr, colNr);
        }
        return ctxt;
    }

    /**
     * Same reuse rule as createChildArray, with type 2.
     */
    public ReadContext createChildObject(int lineNr, int colNr)
    {
        ReadContext ctxt = child;
        if (ctxt == null) {
            return (child = new ReadContext(this,
                    (dupDetector == null) ? null : dupDetector.copy(),
                    2, lineNr, colNr));
        }
        ctxt.reset(2, lineNr, colNr);
        return ctxt;
    }

    /**
     * Advances b on every call, even at the root. False at the root and for the first entry, true
     * from the second on: an array's calls give false, true, true.
     */
    public boolean hasMoreEntries() {
        int ix = ++b;
        return (a != 0) && (ix > 0);
    }

    public String getCurrentName() { return currentName; }

    /**
     * Accessor to find containing parent context for this context,
     * in case one exists. If not, will return null.
     *
     * @return Parent context of this context, if any; null for root context.
     */
    public ReadContext getParent() { return parent; }

    public JsonLocation getLocation(Object srcRef) {
        // The character offset is always -1; only line and column are tracked.
        return new JsonLocation(srcRef, -1, lineNr, colNr);
    }

    /*
    /**********************************************************************
    /* Overridden standard methods
    /**********************************************************************
     */

    /**
     * Overridden to provide developer readable "JsonPath"
     * representation of the context.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        // Any type other than 0 or 1 prints as an object. Object names are escaped here, unlike
        // WriteContext, which appends them raw.
        switch (a) {
        case 0:
            sb.append("/");
            break;
        case 1:
            sb.append('[');
            sb.append(a());
            sb.append(']');
            break;
        default:
            sb.append('{');
            if (currentName != null) {
                sb.append('"');
                com.fasterxml.jackson.core.io.a_2.a(sb, currentName);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
            break;
        }
        return sb.toString();
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    protected void reset(int type, int lineNr, int colNr) {
        a = type;
        b = -1;
        this.lineNr = lineNr;
        this.colNr = colNr;
        currentName = null;
        currentValue = null;
        // Clearing the detector keeps names from the previous object at this depth from being
        // reported as duplicates.
        if (dupDetector != null) {
            dupDetector.reset();
        }
    }

    public void setCurrentName(String name) throws JsonProcessingException {
        // The name is stored before the duplicate check, so after the exception currentName still
        // holds the repeated name.
        currentName = name;
        if (dupDetector != null) {
            checkDup(dupDetector, name);
        }
    }

    public ReadContext withDupDetector(DupDetector dups) {
        // Only this context's detector changes; existing children keep the copy made when they
        // were built.
        dupDetector = dups;
        return this;
    }

    public DupDetector getDupDetector() {
        return dupDetector;
    }
}
