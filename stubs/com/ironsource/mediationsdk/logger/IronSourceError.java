// Stand-in for IronSource's error (see IronSource).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
