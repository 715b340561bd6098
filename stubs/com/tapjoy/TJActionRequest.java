/* Stand-in for the Tapjoy SDK's TJActionRequest: a purchase or reward request from placement content
   (stubs/, not the real SDK; this stand-in's content makes none). */
package com.tapjoy;

public interface TJActionRequest {
}
