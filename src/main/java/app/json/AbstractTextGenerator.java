package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

/**
 * Base class for generators that keeps the output escape settings,
 * the I/O context and the field name quoting setting.
 */
public abstract class AbstractTextGenerator extends jsongen.BaseJsonGenerator
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */
    protected final static int[] ESCAPE_CODES = com.fasterxml.jackson.core.io.a_2.e();
    /**
     * Currently active set of output escape code definitions (whether
     * and how to escape or not) for 7-bit ASCII range (first 128
     * character codes).
     */
    protected int _outputEscapes[] = ESCAPE_CODES;

    /**
     * Currently active pretty printer used for indentation,
     * if any.
     */
    protected com.fasterxml.jackson.core.e_2 _cfgPrettyPrinter;

    /**
     * Highest code point written without escaping; set to 127
     * if {@link JsonGenerator.Feature#ESCAPE_NON_ASCII} is enabled.
     */
    protected int maxNonEscaped;

    /**
     * Whether field names are written without quotes.
     */
    protected boolean _cfgUnqNames;

    /*
    /**********************************************************************
    /* I/O context
    /**********************************************************************
     */
    protected final com.fasterxml.jackson.core.io.b_2 ioContext;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public AbstractTextGenerator(com.fasterxml.jackson.core.io.b_2 ioCtxt,
                                    int stdFeatures, com.fasterxml.jackson.core.c_2 codec)
    {
        super(stdFeatures, codec);
        ioContext = ioCtxt;
        _cfgPrettyPrinter = DefaultPrettyPrinter.E;
        // Otherwise maxNonEscaped keeps its default of 0.
        if (JsonGenerator.Feature.ESCAPE_NON_ASCII.f(stdFeatures)) {
            maxNonEscaped = 127;
        }
        // Unquoted names are the inverse of QUOTE_FIELD_NAMES; the Y1 override below recomputes
        // this when the feature flags change.
        final boolean unqNames = !JsonGenerator.Feature.QUOTE_FIELD_NAMES.f(stdFeatures);
        _cfgUnqNames = unqNames;
    }

    @Override
    public final void V1(String fieldName, String value) throws IOException
    {
        p1(fieldName);
        T1(value);
    }

    @Override
    protected void Y1(int newFeatureFlags, int mask)
    {
        // Super runs first, then _cfgUnqNames is derived from newFeatureFlags alone; the mask is
        // not consulted, so the bit is taken from the full new flags.
        super.Y1(newFeatureFlags, mask);
        _cfgUnqNames = !JsonGenerator.Feature.QUOTE_FIELD_NAMES.f(newFeatureFlags);
    }

    @Override
    public JsonGenerator c0(int charCode) {
        // Negative codes are clamped to 0; every other value, including ones above 127, is stored
        // as given.
        maxNonEscaped = (charCode < 0) ? 0 : charCode;
        return this;
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    protected void reportExpectingFieldName(String actionDesc) throws IOException {
        a(String.format(
                "Can not %s, expecting field name (context: %s)",
                actionDesc, D.g()));
    }

    /**
     * Method called before doing actual value write; writes the separator
     * that matches the given write status.
     *
     * @param typeMsg Description of value to write; used for error reporting.
     *
     * @throws IOException If write using underlying stream fails
     */
    protected void verifyValueWrite(String typeMsg, int status) throws IOException {
        // status comes from WriteContext.writeValue: 0 first value, 1 later array value, 2 value
        // after a field name, 3 later root value, 5 object value without a name. Any other code,
        // including 4, goes to the default branch.
        switch (status) {
        case 0: // ok as is
            if (D.c()) {
                a_5.e(this);
            } else if (D.d()) {
                a_5.d(this);
            }
            break;
        case 1: // after comma
            a_5.c(this);
            break;
        case 2: // after colon
            a_5.h(this);
            break;
        case 3: // after space
            a_5.b(this);
            break;
        case 5: // expecting a field name
            reportExpectingFieldName(typeMsg);
            break;
        default:
            b();
        }
    }

    /*
    /**********************************************************************
    /* Public API, configuration
    /**********************************************************************
     */

    /**
     * Replaces the object kept in {@link #_cfgPrettyPrinter}.
     */
    public JsonGenerator setPrettyPrinter(com.fasterxml.jackson.core.e_2 pp)
    {
        // Stored as given, null included, replacing the default set in the constructor.
        _cfgPrettyPrinter = pp;
        return this;
    }

    @Override
    public JsonGenerator w(JsonGenerator.Feature f)
    {
        super.w(f);
        if (f == JsonGenerator.Feature.QUOTE_FIELD_NAMES) {
            _cfgUnqNames = true;
        }
        return this;
    }
}
