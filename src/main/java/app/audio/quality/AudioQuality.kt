/*
 * Quality tiers reported to listeners; AudioFormatDetector produces only REGULAR and HIFI.
 */
package app.audio.quality

enum class AudioQuality { REGULAR, HIFI, MQA, SONY360 }
