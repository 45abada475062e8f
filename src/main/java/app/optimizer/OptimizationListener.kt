/*
 * Callback that receives optimization information as a string, which may be null.
 */
package app.optimizer

interface OptimizationListener {
    fun onOptimizationInfo(optimizationInfo: String?)
}
