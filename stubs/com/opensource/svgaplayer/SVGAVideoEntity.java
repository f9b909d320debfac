/* Stand-in for the SVGAPlayer SDK (not served by any registry): a parsed animation. This stand-in
 * has no parser, so the entity is opaque and holds nothing. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
