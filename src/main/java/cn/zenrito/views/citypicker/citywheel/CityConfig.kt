package cn.zenrito.views.citypicker.citywheel

/**
 * Settings of the city picker: showGAT, whether Hong Kong, Macao and Taiwan are offered.
 */
class CityConfig private constructor(builder: Builder) {
    val showGAT: Boolean = builder.showGAT

    class Builder {
        var showGAT = false
            private set

        fun setShowGAT(showGAT: Boolean): Builder {
            this.showGAT = showGAT
            return this
        }

        fun build(): CityConfig = CityConfig(this)
    }
}
