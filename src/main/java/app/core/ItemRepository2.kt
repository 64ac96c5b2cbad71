package app.core

import app.core.vn4

interface ItemRepository2 {
    fun loadClubs(page: Int, pageSize: Int): vn4<ApiResponse5<ClubsResponse>>

    fun loadSquads(page: Int, pageSize: Int): vn4<ApiResponse5<SquadsResponse>>

    fun loadPacks(page: Int, pageSize: Int): vn4<ApiResponse5<PacksResponse>>

    /**
     * Unlike the other loaders it takes no pageSize and yields CurrenciesResponse.
     */
    fun loadPlayers(page: Int): vn4<ApiResponse5<CurrenciesResponse>>
}
