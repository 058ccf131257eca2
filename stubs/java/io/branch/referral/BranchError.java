// Stand-in for Branch's BranchError: the Branch SDK's sessions need Branch's servers; a plain holder of an error message.
package io.branch.referral;

/**
 * Holds only a message; the Branch SDK's BranchError also carries an error code, which this stub
 * lacks.
 */
public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
