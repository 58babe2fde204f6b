/* Stand-in for the IronSource ad SDK (see IronSource.java): why a load or a show failed. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
