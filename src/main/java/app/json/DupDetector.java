package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

import java.util.HashSet;

public class DupDetector
{
    /**
     * We need to store a back-reference here to parser/generator.
     */
    protected final Object source;

    /*
    /**********************************************************************
    /* Instance state
    /**********************************************************************
     */

    /**
     * First two names seen; kept outside of the set to avoid creating it
     * for small objects.
     */
    protected String firstName;
    protected String secondName;

    /**
     * Lazily-constructed set of names already seen within this context.
     */
    protected HashSet<String> seen;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    private DupDetector(Object src) {
        source = src;
    }

    public static DupDetector forGenerator(JsonGenerator g) {
        return new DupDetector(g);
    }

    public static DupDetector forParser(JsonParser p) {
        return new DupDetector(p);
    }

    /**
     * Copies only the source; names already seen are not carried over, so a child context starts
     * empty.
     */
    public DupDetector copy() {
        return new DupDetector(source);
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public Object getSource() { return source; }

    /**
     * Names are compared with equals and must not be null; once firstName is set, a null name
     * throws. The set is built on the third distinct name and seeded with the first two. Example:
     * a, b, c builds {a, b, c}; a later b returns true.
     */
    public boolean isDup(String name) throws JsonParseException {
        if (firstName == null) {
            firstName = name;
            return false;
        }
        if (name.equals(firstName)) {
            return true;
        }
        if (secondName == null) {
            secondName = name;
            return false;
        }
        if (name.equals(secondName)) {
            return true;
        }
        if (seen == null) {
            seen = new HashSet<String>(16);
            // already verified that secondName is in place
            seen.add(firstName); seen.add(secondName);
        }
        return !seen.add(name);
    }

    /**
     * Drops every name so the detector can serve the next object; the source is kept.
     */
    public void reset() {
        firstName = null;
        secondName = null;
        seen = null;
    }
}
