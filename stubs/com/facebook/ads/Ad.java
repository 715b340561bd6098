/* Stand-in for the Facebook Audience Network SDK's Ad: what every callback names as its source (stubs/, not the real SDK). */
package com.facebook.ads;

public interface Ad {
}
