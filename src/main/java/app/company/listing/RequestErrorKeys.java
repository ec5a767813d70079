/*
 * Maps any request error to one fixed key; the error argument is not read.
 */
package app.company.listing;

public final class RequestErrorKeys {
  public static String requestErrorKey(RangeFiltersSource.FiltersResult.Error error) {
    return "request_error";
  }
}
