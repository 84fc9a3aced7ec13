package app.result;

/**
 * The result that CoreUtils.onResult is handed.
 */
public final class ResultData {
}
