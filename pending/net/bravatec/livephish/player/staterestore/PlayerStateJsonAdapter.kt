package net.bravatec.livephish.player.staterestore

import net.bravatec.livephish.player.MediaContainer
import ut.i1_2
import yp.h_2
import yp.k_2
import yp.r_2
import yp.u_2
import yp.y_2
import zp.c_2

class PlayerStateJsonAdapter(moshi: u_2) : h_2<PlayerState>() {
    private val options: k_2.b_2
    private val mediaContainerAdapter: h_2<MediaContainer>
    private val currentIndexAdapter: h_2<Int>
    private val currentPositionAdapter: h_2<Long>
    private val isFspOpenedAdapter: h_2<Boolean>
    private val isShuffleEnabledAdapter: h_2<Boolean?>
    private val repeatModeAdapter: h_2<Int?>
    private val originalTrackIdsOrderAdapter: h_2<List<String>?>

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PlayerState").append(')').toString()
    }

    override fun d(reader: k_2): PlayerState {
        var mediaContainer: MediaContainer? = null
        var currentTrackIndex: Int? = null
        var currentTrackPosition: Long? = null
        var isFspOpened: Boolean? = null
        var isShuffleEnabled: Boolean? = null
        var repeatMode: Int? = null
        var originalTrackIdsOrder: List<String>? = null
        reader.b()
        while (reader.f()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.O()
                    reader.P()
                }
                0 -> {
                    mediaContainer = mediaContainerAdapter.d(reader)
                    if (mediaContainer == null) throw c_2.B(
                        "mediaContainer",
                        "mediaContainer",
                        reader
                    )
                }
                1 -> {
                    currentTrackIndex = currentIndexAdapter.d(reader)
                    if (currentTrackIndex == null) throw c_2.B(
                        "currentIndex",
                        "currentIndex",
                        reader
                    )
                }
                2 -> {
                    currentTrackPosition = currentPositionAdapter.d(reader)
                    if (currentTrackPosition == null) throw c_2.B(
                        "currentPosition",
                        "currentPosition",
                        reader
                    )
                }
                3 -> {
                    isFspOpened = isFspOpenedAdapter.d(reader)
                    if (isFspOpened == null) throw c_2.B(
                        "isFspOpened",
                        "isFspOpened",
                        reader
                    )
                }
                4 -> isShuffleEnabled = isShuffleEnabledAdapter.d(reader)
                5 -> repeatMode = repeatModeAdapter.d(reader)
                6 -> originalTrackIdsOrder = originalTrackIdsOrderAdapter.d(reader)
            }
        }
        reader.d()
        if (mediaContainer == null) throw c_2.s(
            "mediaContainer",
            "mediaContainer",
            reader
        )
        if (currentTrackIndex == null) throw c_2.s(
            "currentIndex",
            "currentIndex",
            reader
        )
        if (currentTrackPosition == null) throw c_2.s(
            "currentPosition",
            "currentPosition",
            reader
        )
        if (isFspOpened == null) throw c_2.s(
            "isFspOpened", "isFspOpened",
            reader
        )
        return PlayerState(
            mediaContainer, currentTrackIndex, currentTrackPosition, isFspOpened, isShuffleEnabled,
            repeatMode, originalTrackIdsOrder
        )
    }

    override fun n(writer: r_2, value_: PlayerState?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.c()
        writer.m("mediaContainer")
        mediaContainerAdapter.n(writer, value_.container)
        writer.m("currentIndex")
        currentIndexAdapter.n(writer, value_.index)
        writer.m("currentPosition")
        currentPositionAdapter.n(writer, value_.position)
        writer.m("isFspOpened")
        isFspOpenedAdapter.n(writer, value_.isFspOpened)
        writer.m("isShuffleEnabled")
        isShuffleEnabledAdapter.n(writer, value_.shuffle)
        writer.m("repeatMode")
        repeatModeAdapter.n(writer, value_.repeat)
        writer.m("originalTrackIdsOrder")
        originalTrackIdsOrderAdapter.n(writer, value_.trackIds)
        writer.g()
    }

    init {
        options = k_2.b_2.a("mediaContainer", "currentIndex", "currentPosition", "isFspOpened",
            "isShuffleEnabled", "repeatMode", "originalTrackIdsOrder")
        mediaContainerAdapter = moshi.g(MediaContainer::class.java, i1_2.k(), "mediaContainer")
        currentIndexAdapter = moshi.g(Int::class.java, i1_2.k(), "currentIndex")
        currentPositionAdapter = moshi.g(Long::class.java, i1_2.k(), "currentPosition")
        isFspOpenedAdapter = moshi.g(Boolean::class.java, i1_2.k(), "isFspOpened")
        isShuffleEnabledAdapter = moshi.g(Boolean::class.javaObjectType, i1_2.k(), "isShuffleEnabled")
        repeatModeAdapter = moshi.g(Int::class.javaObjectType, i1_2.k(), "repeatMode")
        originalTrackIdsOrderAdapter = moshi.g(y_2.m(List::class.java, String::class.java), i1_2.k(),
            "originalTrackIdsOrder")
    }
}
