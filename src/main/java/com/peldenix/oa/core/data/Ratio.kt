package com.peldenix.oa.core.data

/**
 * Represents a resolution for image generation.
 * Supports predefined resolutions and custom dimensions within range.
 *
 * @property value The resolution in format "width*height"
 */
class Ratio private constructor(val value: String) {
    /**
     * Compares this ratio with another object for equality
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashing use only the "w*h" string, so of(320, 320) equals R320 and the two
        // can be swapped in sets and maps.
        return (other is Ratio) && (other.value == value)
    }

    /**
     * Returns hash code based on the ratio value
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns string representation of the ratio
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /** 320x320 pixel resolution */
        val R320 = Ratio("320*320")

        /** 512x512 pixel resolution */
        val R512 = Ratio("512*512")

        /** 768x768 pixel resolution */
        val R768 = Ratio("768*768")

        /**
         * Creates a custom ratio from width and height.
         * Width and height must be between 256 and 768 pixels.
         *
         * @param w Width in pixels
         * @param h Height in pixels
         * @return Ratio instance for the specified dimensions
         * @throws IllegalArgumentException if dimensions are out of range
         */
        fun of(w: Int, h: Int): Ratio {
            // The range is inclusive at both ends, so of(256, 768) gives "256*768" while 255 or
            // 769 throws.
            val valueRange = 256..768
            if (w !in valueRange || h !in valueRange) {
                throw IllegalArgumentException("ratio out of range")
            }
            // Width comes first; of(512, 320) and of(320, 512) are different ratios.
            return Ratio("$w*$h")
        }
    }
}
