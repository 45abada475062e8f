/*
 * Callback that receives the clicked top song together with the whole list being shown.
 */
package top.songs

interface TopSongListener {

    fun onTopSongClicked(data: TopSongData, dataList: List<TopSongData>)
}
