/*
 * Reports whether a package passed verification; callers either check isSuccess or call
 * throwIfFailed to turn a failure into a SecurityException.
 */
package certverify;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import lint.ResultValue;

@ResultValue
public class VerificationResult {
    private final String packageName;
    private final boolean success;
    @Nullable
    private final String details;
    @Nullable
    private final Throwable cause;

    private VerificationResult(String packageName, int code,
                               boolean success, @Nullable String details, @Nullable Throwable cause) {
        this.packageName = packageName;
        this.success = success;
        this.details = details;
        this.cause = cause;
    }

    @NonNull
    public static VerificationResult createFailure(@NonNull String packageName,
                                                   @NonNull String details, @Nullable Throwable cause) {
        // Failures always carry success false and code 1; success results take the caller's code
        // and no details or cause.
        return new VerificationResult(packageName, 1, false, details, cause);
    }

    @NonNull
    public static VerificationResult createSuccess(@NonNull String packageName, int code) {
        return new VerificationResult(packageName, code, true, null, null);
    }

    public final void throwIfFailed() {
        if (!success) {
            // String.valueOf still builds the message if details is null, giving the text null; a
            // non-null cause is chained so its stack trace stays with the exception.
            String details = "PackageVerificationRslt: ".concat(String.valueOf(this.details));
            if (cause != null) {
                throw new SecurityException(details, cause);
            }
            throw new SecurityException(details);
        }
    }

    public final boolean isSuccess() {
        return success;
    }
}
