package app.json;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;

public class WriteContext extends com.fasterxml.jackson.core.b_2
{
    /**
     * Parent context for this context; null for root context.
     */
    protected final WriteContext parent;

    // // // Return state info: parsed content

    protected String currentName;

    protected boolean hasCurrentName;

    protected WriteContext child;

    /*
    /**********************************************************************
    /* Instance state
    /**********************************************************************
     */

    /**
     * Helper object used for detecting duplicate field names, if any.
     */
    protected DupDetector dupDetector;

    /**
     * Object that is used as the current value.
     */
    protected Object currentValue;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    protected WriteContext(int type, WriteContext parent,
                           DupDetector dups)
    {
        a = type;
        this.parent = parent;
        dupDetector = dups;
        // b at -1 marks that nothing has been written yet; writeFieldName and writeValue both test
        // it.
        b = -1;
    }

    private final void checkDup(DupDetector dd, String name) throws JsonProcessingException {
        if (dd.isDup(name)) {
            Object src = dd.getSource();
            // The generator is attached only when the detector's source is one; otherwise null.
            throw new JsonGenerationException("Duplicate field '"+name+"'",
                    (src instanceof JsonGenerator) ? ((JsonGenerator) src) : null);
        }
    }

    // Factory used for the root level
    public static WriteContext createRoot(DupDetector dups) {
        return new WriteContext(0, null, dups);
    }

    /*
    /**********************************************************************
    /* Extended API
    /**********************************************************************
     */

    @Override
    public void f(Object v) { currentValue = v; }

    protected void appendDesc(StringBuilder sb)
    {
        if (a == 2) {
            sb.append('{');
            if (currentName != null) {
                sb.append('"');
                sb.append(currentName);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        } else if (a == 1) {
            sb.append('[');
            sb.append(a());
            sb.append(']');
        } else { // root
            sb.append("/");
        }
    }

    /**
     * Clears the current value and returns the parent context.
     */
    public WriteContext clearAndGetParent() {
        currentValue = null;
        // could also clear the current name, but seems cleaner to keep
        return parent;
    }

    /**
     * Same single-child reuse as ReadContext: a reused child is reset and its detector cleared
     * rather than copied again.
     */
    public WriteContext createChildArray()
    {
        WriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new WriteContext(1, this,
                    (dupDetector == null) ? null : dupDetector.copy());
            return ctxt;
        }
        return ctxt.reset(1);
    }

    public WriteContext createChildObject()
    {
        WriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new WriteContext(2, this,
                    (dupDetector == null) ? null : dupDetector.copy());
            return ctxt;
        }
        return ctxt.reset(2);
    }

    public DupDetector getDupDetector() {
        return dupDetector;
    }

    /**
     * Accessor to find containing parent context for this context,
     * in case one exists. If not, will return null.
     *
     * @return Parent context of this context, if any; null for root context.
     */
    public final WriteContext getParent() { return parent; }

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
        appendDesc(sb);
        return sb.toString();
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    protected WriteContext reset(int type) {
        // Also clears hasCurrentName, so a name left pending in a previous object does not carry
        // into the next.
        a = type;
        b = -1;
        currentName = null;
        hasCurrentName = false;
        currentValue = null;
        if (dupDetector != null) {
            dupDetector.reset();
        }
        return this;
    }

    public WriteContext withDupDetector(DupDetector dups) {
        dupDetector = dups;
        return this;
    }

    /**
     * Returns 4 outside an object or while a name still waits for its value; otherwise 0 for the
     * first field and 1 for later ones. hasCurrentName is set before the duplicate check, so after
     * that exception a name still counts as pending.
     */
    public int writeFieldName(String name) throws JsonProcessingException
    {
        if ((a != 2) || hasCurrentName) {
            return 4;
        }
        hasCurrentName = true;
        this.currentName = name;
        if (dupDetector != null) {
            checkDup(dupDetector, name);
        }
        return (b < 0 ? 0 : 1);
    }

    /**
     * Example: object a:1, b:2 gives writeFieldName 0 then 1 and writeValue 2 both times; array x,
     * y, z gives 0, 1, 1; root values give 0, 3, 3.
     */
    public int writeValue()
    {
        // Most likely, object:
        if (a == 2) {
            if (!hasCurrentName) {
                return 5;
            }
            hasCurrentName = false;
            // b counts completed pairs, so the next writeFieldName sees b >= 0 and returns 1.
            b++;
            return 2;
        }

        // Ok, array?
        if (a == 1) {
            int ix = b++;
            return (ix >= 0) ? 1 : 0;
        }

        // Otherwise: no commas, but a space between values
        ++b;
        return (b != 0) ?
            3 : 0;
    }
}
